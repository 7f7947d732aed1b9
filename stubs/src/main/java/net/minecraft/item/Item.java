// Stand-in for Minecraft's Item, with Forge's registry name.
package net.minecraft.item;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class Item {

    private ResourceLocation registryName;
    private String translationKey;

    public Item setRegistryName(String namespace, String path) {
        registryName = new ResourceLocation(namespace, path);
        return this;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    /** Sets the translation key (setUnlocalizedName); the game puts "item." before it. */
    public Item func_77655_b(String key) {
        translationKey = key;
        return this;
    }

    public String getTranslationKey() {
        return "item." + translationKey;
    }

    /** Lists the item in a creative tab (setCreativeTab); the stand-in game has no creative inventory. */
    public Item func_77637_a(CreativeTabs tab) {
        return this;
    }

    /** Sets how many fit in one stack (setMaxStackSize); the stand-in game sets no stack limit. */
    public Item func_77625_d(int size) {
        return this;
    }

    /** Adds the item's tooltip lines (addInformation). */
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
    }
}
