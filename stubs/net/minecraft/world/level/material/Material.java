// Minecraft stand-in.
package net.minecraft.world.level.material;

public enum Material { f_76279_ }
