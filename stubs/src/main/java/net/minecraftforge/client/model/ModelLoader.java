// Stand-in for Forge's ModelLoader: which model each item and metadata is drawn with.
package net.minecraftforge.client.model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {

    private static final Map<Object, ModelResourceLocation> MODELS = new HashMap<>();

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        MODELS.put(Arrays.asList(item, metadata), model);
    }

    /** The model mapped to the item and metadata, or null. */
    public static ModelResourceLocation getModel(Item item, int metadata) {
        return MODELS.get(Arrays.asList(item, metadata));
    }
}
