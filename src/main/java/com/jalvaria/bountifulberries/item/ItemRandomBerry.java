package com.jalvaria.bountifulberries.item;

import com.jalvaria.bountifulberries.util.BerryEffectPools;

import java.util.List;
import java.util.Random;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

// Unified Random Berry class covering all four tiers:
//   - Regular Random Berry  : +1 hunger, +1 water, random effect (15s)
//   - Super Random Berry    : +1 hunger, +1 water, random effect (25s, 20% Tier II chance)
//   - Ultra Random Berry    : +1 hunger, +1 water, random effect (35s, 30% Tier II / 10% Tier III)
//   - Golden Random Berry   : +2 hunger, +2 water, 2 random effects (20s–50s)
//
// With Gummy Baubley Berry in a bauble slot:
//   - Duration scaled (×1.4 / ×1.7 / ×2.0 per tier)
//   - One additional random effect applied (not for Golden)
//   - Extra hunger and doubled water refill

public class ItemRandomBerry extends ItemBerryBase {

    private final BerryTier tier;

    public enum BerryTier { TIER1, TIER2, TIER3, GOLDEN }

    public ItemRandomBerry(BerryTier tier) {
        // Only GOLDEN sets isGolden, and that doubles base nutrition, the bauble hunger bonus and
        // the water refill.
        super(registryName(tier), tier == BerryTier.GOLDEN);
        this.tier = tier;
    }

    private static String registryName(BerryTier tier) {
        switch (tier) {
            case TIER2:  return "super_random_berry";
            case TIER3:  return "ultra_random_berry";
            case GOLDEN: return "golden_random_berry";
            // Covers TIER1. A default branch is needed so the method always returns a value.
            default:     return "random_berry";
        }
    }

    @Override
    protected void func_77849_c(ItemStack stack, World world, EntityPlayer player) {
        if (world.field_72995_K) return;

        boolean hasBauble = hasGummyBauble(player);
        // All rolls for one bite draw from the world's shared random source.
        Random rng = world.field_73012_v;

        // Primary effect application
        BerryEffectPools.applyRandomEffect(player, tier, hasBauble, rng);

        // Baubley extra: one more random effect (not for Golden)
        if (hasBauble && tier != BerryTier.GOLDEN) {
            // The extra effect always rolls duration and amplifier with the bauble flag set to
            // true, using the same tier as the primary effect.
            int extraDur  = BerryEffectPools.getDurationTicks(tier, true, rng);
            int extraAmp  = BerryEffectPools.rollAmplifier(tier, true, rng);
            BerryEffectPools.applyBaubleExtraEffect(player, tier, rng, extraDur, extraAmp);
        }

        // Bauble hunger bonus and water refill
        if (hasBauble) {
            applyBaubleHungerBonus(player);
            tryAddWater(player, isGolden ? 4 : 2);
        } else {
            tryAddWater(player, isGolden ? 2 : 1);
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
        switch (tier) {
            case TIER1:
                tooltip.add("\u00a77Applies a \u00a7arandom beneficial effect\u00a77 for \u00a7b15s\u00a77.");
                tooltip.add("\u00a78Pool: Basic (15 effects)");
                break;
            case TIER2:
                tooltip.add("\u00a77Applies a \u00a7arandom beneficial effect\u00a77 for \u00a7b25s\u00a77.");
                tooltip.add("\u00a7820% chance for Tier II effect.");
                tooltip.add("\u00a78Pool: Standard (34 effects)");
                break;
            case TIER3:
                tooltip.add("\u00a77Applies a \u00a7arandom beneficial effect\u00a77 for \u00a7b35s\u00a77.");
                tooltip.add("\u00a7830% Tier II, 10% Tier III chance.");
                tooltip.add("\u00a78Pool: Full (~72 effects)");
                break;
            case GOLDEN:
                tooltip.add("\u00a76Applies \u00a722 random beneficial effects\u00a77 for \u00a7b20\u201350s\u00a77.");
                tooltip.add("\u00a78Always Tier II. +20% Tier III, +5% Tier IV.");
                tooltip.add("\u00a78Pool: Full (~72 effects)");
                break;
        }
        // This line is added for every tier, whether or not the player wears the bauble.
        tooltip.add("\u00a78Gummy Baubley Berry: duration \u00d7" + getDurationMultTooltip() + ", +1 extra effect, chances doubled.");
    }

    /**
     * Display text only, and nothing in this class applies these factors. The default branch is
     * needed because Java does not treat an enum switch as exhaustive for return.
     */
    private String getDurationMultTooltip() {
        switch (tier) {
            case TIER1: return "1.4";
            case TIER2: return "1.7";
            case TIER3: return "2.0";
            case GOLDEN:return "2.0";
            default:    return "1.0";
        }
    }
}
