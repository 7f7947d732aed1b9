// Stand-in for Forge's IForgeRegistry: entries of one kind by registry name.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V> {

    void register(V value);

    /** The entry of that name, or null when nothing is registered under it. */
    V getValue(ResourceLocation key);

    Collection<V> getValues();
}
