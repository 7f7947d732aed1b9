// Stand-in for Minecraft's Potion: a registered status effect.
package net.minecraft.potion;

import net.minecraft.util.ResourceLocation;

public class Potion {

    private final ResourceLocation registryName;

    /**
     * Built from its registry name in this stub, unlike Minecraft's Potion, which is constructed
     * from a bad-effect flag and a colour.
     */
    public Potion(ResourceLocation registryName) {
        this.registryName = registryName;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    @Override
    public String toString() {
        return registryName.toString();
    }
}
