// Stand-in for Minecraft's SoundEvents: the game's own sounds.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {

    /** The experience orb pickup sound. */
    public static final SoundEvent field_187604_bf =
            new SoundEvent(new ResourceLocation("minecraft", "entity.experience_orb.pickup"));
}
