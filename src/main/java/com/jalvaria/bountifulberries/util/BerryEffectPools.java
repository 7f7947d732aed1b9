/*
 * Applies random potion effects to a player, drawing registry names from three nested pools chosen
 * by berry tier. The fixed base and extra lists are combined on first request into larger cached
 * pools, and getPool maps each tier to one of them. applyRandomEffect shuffles a copy of the pool
 * and applies up to a tier-dependent number of effects, using this class's duration and amplifier
 * rolls. applyBaubleExtraEffect applies a single effect with a caller-supplied duration and
 * amplifier, preferring effects the player does not already have. In both methods, names that do
 * not resolve in the Forge potion registry are passed over.
 */
package com.jalvaria.bountifulberries.util;

import com.jalvaria.bountifulberries.BountifulBerriesMod;
import com.jalvaria.bountifulberries.item.ItemRandomBerry.BerryTier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Berry effect pools.
 *
 * <ul>
 *   <li>Pool A — Tier 1: vanilla effects plus PotionCore Antidote.</li>
 *   <li>Pool B — Tier 2: all Pool A effects plus the Tier 2 extras.</li>
 *   <li>Pool C — Tier 3 and Golden: all Pool B effects plus the Tier 3 extras.</li>
 * </ul>
 * Effects whose mod is not installed are skipped when applying.
 */
public final class BerryEffectPools {

    // -------------------------------------------------------------------------
    //  Base pool: Pool A
    // -------------------------------------------------------------------------
    private static final List<ResourceLocation> POOL_A = Arrays.asList(
        // Minecraft vanilla
        new ResourceLocation("minecraft", "regeneration"),
        new ResourceLocation("minecraft", "speed"),
        new ResourceLocation("minecraft", "haste"),
        new ResourceLocation("minecraft", "strength"),
        new ResourceLocation("minecraft", "resistance"),
        new ResourceLocation("minecraft", "absorption"),
        new ResourceLocation("minecraft", "jump_boost"),
        new ResourceLocation("minecraft", "night_vision"),
        new ResourceLocation("minecraft", "fire_resistance"),
        new ResourceLocation("minecraft", "water_breathing"),
        new ResourceLocation("minecraft", "saturation"),
        new ResourceLocation("minecraft", "health_boost"),
        new ResourceLocation("minecraft", "luck"),
        new ResourceLocation("minecraft", "invisibility"),
        new ResourceLocation("potioncore", "antidote")  // PotionCore Antidote
    );

    // -------------------------------------------------------------------------
    //  Extra effects added for Tier 2 (Pool B = A + these)
    // -------------------------------------------------------------------------
    private static final List<ResourceLocation> POOL_B_EXTRA = Arrays.asList(
        // PotionCore
        new ResourceLocation("potioncore", "iron_skin"),
        new ResourceLocation("potioncore", "diamond_skin"),
        new ResourceLocation("potioncore", "solid_core"),
        new ResourceLocation("potioncore", "slow_fall"),
        new ResourceLocation("potioncore", "reach"),
        new ResourceLocation("potioncore", "step_up"),
        new ResourceLocation("potioncore", "cure"),
        new ResourceLocation("potioncore", "purity"),
        new ResourceLocation("potioncore", "archery"),
        new ResourceLocation("potioncore", "magic_shield"),
        new ResourceLocation("potioncore", "extension"),
        new ResourceLocation("potioncore", "repair"),
        // Lycanites Mobs
        new ResourceLocation("lycanitesmobs", "rejuvenation"),
        new ResourceLocation("lycanitesmobs", "fallresist"),
        new ResourceLocation("lycanitesmobs", "immunization"),
        new ResourceLocation("lycanitesmobs", "leech"),
        new ResourceLocation("lycanitesmobs", "swiftswimming"),
        // Rustic
        new ResourceLocation("rustic", "feather"),
        new ResourceLocation("rustic", "wither_ward"),
        // SimpleDifficulty
        new ResourceLocation("simpledifficulty", "cold_resist"),
        new ResourceLocation("simpledifficulty", "heat_resist")
    );

    // -------------------------------------------------------------------------
    //  Extra effects added for Tier 3 (Pool C = B + these)
    // -------------------------------------------------------------------------
    private static final List<ResourceLocation> POOL_C_EXTRA = Arrays.asList(
        // PotionCore
        new ResourceLocation("potioncore", "flight"),
        new ResourceLocation("potioncore", "bless"),
        new ResourceLocation("potioncore", "chance"),
        new ResourceLocation("potioncore", "magic_focus"),
        new ResourceLocation("potioncore", "recoil"),
        new ResourceLocation("potioncore", "climb"),
        // Rustic
        new ResourceLocation("rustic", "blazing_trail"),
        new ResourceLocation("rustic", "magic_resistance"),
        new ResourceLocation("rustic", "ironskin"),
        // Lycanites Mobs
        new ResourceLocation("lycanitesmobs", "cleansed"),
        new ResourceLocation("lycanitesmobs", "repulsion"),
        new ResourceLocation("lycanitesmobs", "freezeaura"),
        new ResourceLocation("lycanitesmobs", "staticaura"),
        new ResourceLocation("lycanitesmobs", "envenom"),
        new ResourceLocation("lycanitesmobs", "heataura"),
        // XAT
        new ResourceLocation("xat", "ice_resistance"),
        new ResourceLocation("xat", "lightning_resistance"),
        // ElenaiDodge
        new ResourceLocation("elenaidodge", "forceful"),
        new ResourceLocation("elenaidodge", "climber"),
        new ResourceLocation("elenaidodge", "skystride"),
        new ResourceLocation("elenaidodge", "nimble"),
        new ResourceLocation("elenaidodge", "can_dodge"),
        // RL Mixins
        new ResourceLocation("rlmixins", "lesser_fire_resistance"),
        new ResourceLocation("rlmixins", "curse_break"),
        // FirstAid
        new ResourceLocation("firstaid", "morphine"),
        // BountifulBaubles
        new ResourceLocation("bountifulbaubles", "sinful"),
        // Charm
        new ResourceLocation("charm", "coffee"),
        // Quark
        new ResourceLocation("quark", "resilience"),
        // ScalingHealth
        new ResourceLocation("scalinghealth", "bandaged"),
        // SR_Parasites
        new ResourceLocation("srparasites", "rage"),
        // LavaCow
        new ResourceLocation("mod_lavacow", "thorned")
    );

    // -------------------------------------------------------------------------
    //  Pre-built pools (lazy init)
    // -------------------------------------------------------------------------
    private static List<ResourceLocation> poolB = null;
    /**
     * Both combined pools stay null until first requested. They are then built once and reused by
     * every later call, so any order they hold is the order they were built in.
     */
    private static List<ResourceLocation> poolC = null;

    /**
     * POOL_A is copied into a new ArrayList before appending because a list from Arrays.asList is
     * fixed-size, and addAll on it would throw UnsupportedOperationException.
     */
    private static List<ResourceLocation> getPoolB() {
        if (poolB == null) {
            poolB = new ArrayList<>(POOL_A);
            poolB.addAll(POOL_B_EXTRA);
        }
        return poolB;
    }

    /**
     * Pool C is seeded through getPoolB, so asking for C first also builds and caches B, and C
     * always begins with every entry of B.
     */
    private static List<ResourceLocation> getPoolC() {
        if (poolC == null) {
            poolC = new ArrayList<>(getPoolB());
            poolC.addAll(POOL_C_EXTRA);
        }
        return poolC;
    }

    /**
     * Golden shares Tier 3's pool; only the effect count, durations and amplifiers differ. Any
     * other constant falls back to Pool A, while a null tier throws from the enum switch.
     */
    private static List<ResourceLocation> getPool(BerryTier tier) {
        switch (tier) {
            case TIER1:  return POOL_A;
            case TIER2:  return getPoolB();
            case TIER3:
            case GOLDEN: return getPoolC();
            default:     return POOL_A;
        }
    }

    // -------------------------------------------------------------------------
    //  Apply effects
    // -------------------------------------------------------------------------

    /**
     * Applies random potion effect(s) from the tier's pool to the player.
     * Effects that are not registered are skipped.
     */
    public static void applyRandomEffect(EntityPlayer player, BerryTier tier,
                                          boolean amplified, Random random) {
        // The copy is shuffled rather than the shared pool, so the cached lists keep their build
        // order and each call gets its own random order.
        List<ResourceLocation> pool = new ArrayList<>(getPool(tier));
        Collections.shuffle(pool, random);

        // This is 1 for every tier except Golden, which gets 2, or 3 when amplified.
        int effectCount = getEffectCount(tier, amplified);
        int applied = 0;

        for (ResourceLocation rl : pool) {
            // The loop ends either at the count or at the end of the pool. If fewer names resolve
            // than the count requires, fewer effects are applied without any error.
            if (applied >= effectCount) break;

            Potion potion = ForgeRegistries.POTIONS.getValue(rl);
            // A name that the registry does not resolve is skipped without using up one of the
            // effect slots.
            if (potion == null) continue;

            // Duration and amplifier are rolled separately for each effect, so the two or three
            // Golden effects can each get a different length and level.
            int durationTicks = getDurationTicks(tier, amplified, random);
            int amplifier     = rollAmplifier(tier, amplified, random);

            // The effect is applied as non-ambient, with particles shown.
            player.func_70690_d(new PotionEffect(potion, durationTicks, amplifier, false, true));
            BountifulBerriesMod.LOGGER.debug("[BountifulBerries] Applied {} amp={} dur={}", rl, amplifier, durationTicks);
            applied++;
        }

        // The warning fires only when not one name in the shuffled pool resolved to a registered
        // potion.
        if (applied == 0) {
            BountifulBerriesMod.LOGGER.warn("[BountifulBerries] No effects could be applied for tier {}", tier);
        }
    }

    /**
     * Applies one extra random effect from the pool based on tier,
     * preferring effects the player doesn't already have.
     */
    public static void applyBaubleExtraEffect(EntityPlayer player, BerryTier tier,
                                               Random random, int durationTicks, int amplifier) {
        // Shuffling makes the choice among inactive effects random, and the same order is reused
        // by the fallback pass below.
        List<ResourceLocation> pool = new ArrayList<>(getPool(tier));
        Collections.shuffle(pool, random);

        for (ResourceLocation rl : pool) {
            Potion potion = ForgeRegistries.POTIONS.getValue(rl);
            if (potion == null) continue;
            // Skip effects the player already has
            if (player.func_70644_a(potion)) continue;

            // The first registered effect the player lacks is applied, and the method stops after
            // exactly one.
            player.func_70690_d(new PotionEffect(potion, durationTicks, amplifier, false, true));
            return;
        }
        // If player has all effects in the pool, give one anyway
        for (ResourceLocation rl : pool) {
            // This fallback pass drops the active-effect check, so it takes the first registered
            // name in the same shuffled order. If no name resolves at all, nothing is applied and
            // nothing is logged.
            Potion potion = ForgeRegistries.POTIONS.getValue(rl);
            if (potion == null) continue;
            player.func_70690_d(new PotionEffect(potion, durationTicks, amplifier, false, true));
            return;
        }
    }

    // -------------------------------------------------------------------------
    //  Helpers
    // -------------------------------------------------------------------------

    private static int getEffectCount(BerryTier tier, boolean amplified) {
        // For example, an amplified Golden berry yields 3 effects and a plain one yields 2.
        if (tier == BerryTier.GOLDEN) return amplified ? 3 : 2;
        return 1;
    }

    /**
     * Returns a duration in game ticks, at 20 per second, as a fixed base per tier scaled by a
     * tier multiplier when amplified.
     */
    public static int getDurationTicks(BerryTier tier, boolean amplified, Random random) {
        int baseTicks;
        switch (tier) {
            case TIER1:  baseTicks = 300;                               break;
            case TIER2:  baseTicks = 500;                               break;
            case TIER3:  baseTicks = 700;                               break;
            // nextInt(31) gives 0 to 30, so the Golden base spans 20 to 50 seconds, which is 400
            // to 1000 ticks. It is the only tier that consumes a random value here.
            case GOLDEN: baseTicks = (20 + random.nextInt(31)) * 20;    break;
            default:     baseTicks = 300;
        }
        if (amplified) {
            float mult;
            switch (tier) {
                case TIER1:            mult = 1.4f;  break;
                case TIER2:            mult = 1.7f;  break;
                case TIER3: case GOLDEN: mult = 2.0f; break;
                default:               mult = 1.0f;
            }
            // Math.round on a float returns an int. For example, Tier 1 amplified gives 300 × 1.4
            // = 420 ticks, Tier 2 amplified gives 850, and an amplified Golden ranges from 800 to
            // 2000.
            baseTicks = Math.round(baseTicks * mult);
        }
        return baseTicks;
    }

    /**
     * Returns the zero-based amplifier, where 0 is level I, by comparing one uniform roll in [0,
     * 1) against cumulative thresholds. The roll is drawn before the switch, so even Tier 1
     * advances the Random.
     */
    public static int rollAmplifier(BerryTier tier, boolean amplified, Random random) {
        float roll = random.nextFloat();
        switch (tier) {
            case TIER1:
                return 0;
            case TIER2:
                // Level II (amplifier 1) comes up 20% of the time, or 40% when amplified.
                return roll < (amplified ? 0.40f : 0.20f) ? 1 : 0;
            // Unamplified, the odds are 10% for amplifier 2, 30% for 1 and 60% for 0. For example,
            // a roll of 0.25 fails the 0.10 test but passes 0.40, giving 1. Amplified, the odds
            // become 20%, 60% and 20%.
            case TIER3: {
                if (amplified) {
                    if (roll < 0.20f) return 2;
                    if (roll < 0.80f) return 1;
                    return 0;
                } else {
                    if (roll < 0.10f) return 2;
                    if (roll < 0.40f) return 1;
                    return 0;
                }
            }
            // Golden never returns below 1. Unamplified, the odds are 5% for 3, 20% for 2 and 75%
            // for 1. Amplified, they are 10%, 40% and 50%.
            case GOLDEN: {
                if (amplified) {
                    if (roll < 0.10f) return 3;
                    if (roll < 0.50f) return 2;
                    return 1;
                } else {
                    if (roll < 0.05f) return 3;
                    if (roll < 0.25f) return 2;
                    return 1;
                }
            }
            default:
                return 0;
        }
    }

    /**
     * The private constructor keeps this holder of static helpers from being instantiated.
     */
    private BerryEffectPools() {}
}
