package com.example.examplemod;

import net.minecraft.world.item.*;

// Its link and remote terminal are not written yet.
public class CentralControlItem extends Item {
    public CentralControlItem(Properties properties) {
        super(properties);
    }
}
