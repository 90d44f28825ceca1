// Forge stand-in.
package net.minecraftforge.fml.common;

import net.minecraftforge.api.distmarker.*;

/**
 * Lacks the runtime retention that Forge's annotation has.
 */
public @interface Mod {
    String value();

    @interface EventBusSubscriber {
        String modid();
        Bus bus();
        Dist[] value();
        enum Bus { MOD }
    }
}
