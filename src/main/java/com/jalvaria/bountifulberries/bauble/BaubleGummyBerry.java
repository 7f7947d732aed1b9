/*
 * Defines a wearable amulet item for the Baubles API. Its worn, equip and unequip hooks are all
 * empty, so wearing it runs no code from this class. It shows a fixed tooltip describing berry
 * enhancements.
 */
package com.jalvaria.bountifulberries.bauble;

import baubles.api.BaubleType;
import baubles.api.IBauble;

import com.jalvaria.bountifulberries.BountifulBerriesMod;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BaubleGummyBerry extends Item implements IBauble {

    /**
     * The registry name uses MOD_ID as its domain, and the key passed next is MOD_ID, a dot and
     * the same path, so both change together if MOD_ID changes.
     */
    public BaubleGummyBerry() {
        setRegistryName(BountifulBerriesMod.MOD_ID, "gummy_baubley_berry");
        func_77655_b(BountifulBerriesMod.MOD_ID + ".gummy_baubley_berry");
        func_77637_a(CreativeTabs.field_78026_f);
        func_77625_d(1);
    }

    @Override
    public BaubleType getBaubleType(ItemStack stack) {
        // Every stack reports AMULET regardless of its contents or NBT, so Baubles treats it as an
        // amulet-slot item.
        return BaubleType.AMULET;
    }

    /**
     * The three lifecycle hooks are intentionally empty; no state is set or cleared when the item
     * is worn, put on or removed.
     */
    @Override
    public void onWornTick(ItemStack stack, EntityLivingBase player) {}

    @Override
    public void onEquipped(ItemStack stack, EntityLivingBase player) {}

    @Override
    public void onUnequipped(ItemStack stack, EntityLivingBase player) {}

    /**
     * Both checks return true with no conditions, so any entity may equip or unequip it at any
     * time.
     */
    @Override
    public boolean canEquip(ItemStack stack, EntityLivingBase player) { return true; }

    @Override
    public boolean canUnequip(ItemStack stack, EntityLivingBase player) { return true; }

    /**
     * Client-only tooltip: each added line is a constant string, with the single-space entries
     * acting as blank separators. Nothing is read from the stack, world or config.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
        tooltip.add("\u00a77Enhances all berry effects when worn.");
        tooltip.add(" ");
        tooltip.add("\u00a7eXP Berry / Grand XP Berry\u00a77:");
        tooltip.add("  \u00a78XP \u00d71.6");
        tooltip.add("\u00a7aBerry\u00a77 (Tier 1)\u00a77:");
        tooltip.add("  \u00a78Duration \u00d71.4, +1 extra effect");
        tooltip.add("\u00a7aSuper Berry\u00a77 (Tier 2)\u00a77:");
        tooltip.add("  \u00a78Duration \u00d71.7, +1 extra effect, Tier II chance doubled");
        tooltip.add("\u00a7aUltra Berry\u00a77 (Tier 3)\u00a77:");
        tooltip.add("  \u00a78Duration \u00d72.0, +1 extra effect, tier chances doubled");
        tooltip.add("\u00a76Golden Berry\u00a77:");
        tooltip.add("  \u00a78Duration \u00d72.0, +1 extra effect (3 total), tier chances doubled");
        tooltip.add(" ");
        tooltip.add("\u00a78All berries: hunger/saturation/water \u00d72");
    }
}
