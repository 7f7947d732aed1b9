// Stand-in for Forge's ForgeRegistries: the game's item and potion registries.
package net.minecraftforge.fml.common.registry;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.item.Item;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Keeps items and potions in insertion-ordered maps keyed by each value's own registry name, so
 * registering a taken name replaces that entry.
 */
public class ForgeRegistries {

    public static final IForgeRegistry<Item> ITEMS = new Registry<>(Item::getRegistryName);
    public static final IForgeRegistry<Potion> POTIONS = new Registry<>(Potion::getRegistryName);

    private static final class Registry<V> implements IForgeRegistry<V> {
        private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
        private final Function<V, ResourceLocation> nameOf;

        Registry(Function<V, ResourceLocation> nameOf) {
            this.nameOf = nameOf;
        }

        @Override
        public void register(V value) {
            entries.put(nameOf.apply(value), value);
        }

        @Override
        public V getValue(ResourceLocation key) {
            return entries.get(key);
        }

        @Override
        public Collection<V> getValues() {
            return entries.values();
        }
    }
}
