package com.jalvaria.bountifulberries.item;

import com.jalvaria.bountifulberries.config.BerriesConfig;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

// XP Berry eaten by a player grants a random amount of XP within the configured range;
// the Grand XP Berry uses its own, separate range.
// With Gummy Baubley Berry in a bauble slot, XP is multiplied by the configured multiplier.
public class ItemXPBerry extends ItemBerryBase {

    private final boolean grand; // true = Grand variant

    public ItemXPBerry(boolean grand) {
        // Always passes false for golden, so both variants give 1 nutrition and a +1 bauble hunger
        // bonus.
        super(grand ? "grand_xp_berry" : "xp_berry", false);
        this.grand = grand;
    }

    @Override
    protected void func_77849_c(ItemStack stack, World world, EntityPlayer player) {
        if (world.field_72995_K) return;

        boolean hasBauble = hasGummyBauble(player);
        int xpMin = grand ? BerriesConfig.grandXpBerryMin : BerriesConfig.xpBerryMin;
        int xpMax = grand ? BerriesConfig.grandXpBerryMax : BerriesConfig.xpBerryMax;
        // The range is inclusive on both ends. With min 5 and max 10, nextInt(6) yields 0..5,
        // giving 5..10. Requires max >= min, because nextInt throws on a bound of zero or less.
        int xpAmount = world.field_73012_v.nextInt(xpMax - xpMin + 1) + xpMin;

        if (hasBauble) {
            // The result is rounded to the nearest whole number. For example, 7 × 1.5 = 10.5
            // becomes 11.
            xpAmount = Math.round(xpAmount * BerriesConfig.baubleXpMultiplier);
        }

        // Add the XP straight to the player
        player.func_71023_q(xpAmount);

        // Orb pickup sound at half volume with slightly varied pitch
        player.func_184185_a(SoundEvents.field_187604_bf,
                0.5f,
                1.0f + (world.field_73012_v.nextFloat() - world.field_73012_v.nextFloat()) * 0.35f);

        // Apply hunger bonus and water refill from Gummy Baubley Berry
        if (hasBauble) {
            applyBaubleHungerBonus(player);
            // Water is doubled by the bauble, from 1 to 2, for both variants.
            tryAddWater(player, 2);
        } else {
            tryAddWater(player, 1);
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
        if (grand) {
            tooltip.add("\u00a77Grants \u00a7e" + BerriesConfig.grandXpBerryMin
                    + "\u2013" + BerriesConfig.grandXpBerryMax + " XP\u00a77 on eat.");
        } else {
            tooltip.add("\u00a77Grants \u00a7e" + BerriesConfig.xpBerryMin
                    + "\u2013" + BerriesConfig.xpBerryMax + " XP\u00a77 on eat.");
        }
        // Shows the raw config range and multiplier, not the scaled XP amount.
        tooltip.add("\u00a78Gummy Baubley Berry: XP \u00d7" + BerriesConfig.baubleXpMultiplier);
    }
}
