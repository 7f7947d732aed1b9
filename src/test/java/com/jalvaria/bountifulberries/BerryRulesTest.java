/*
 * Checks the numbers BerryEffectPools works out, and the XP and food a meal gives, in a game
 * started with Minecraft's effects, Baubles and SimpleDifficulty. Random sources are subclassed so
 * that a roll lands exactly on either side of a threshold. Each test gets a fresh player, but the
 * BerriesConfig values set here are static and are not reset.
 */
package com.jalvaria.bountifulberries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalvaria.bountifulberries.config.BerriesConfig;
import com.jalvaria.bountifulberries.item.ItemRandomBerry.BerryTier;
import com.jalvaria.bountifulberries.util.BerryEffectPools;

import java.util.Random;

import net.minecraft.client.main.Main;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The durations, amplifiers, extra effect and XP that eating a berry comes to. */
public class BerryRulesTest {

    /**
     * All but luck are given to the player first, so luck is the one effect of this list the
     * player lacks.
     */
    private static final String[] POOL_A = {"regeneration", "speed", "haste", "strength", "resistance",
        "absorption", "jump_boost", "night_vision", "fire_resistance", "water_breathing", "saturation",
        "health_boost", "luck", "invisibility"};

    private static Main game;

    @BeforeClass
    public static void startGame() throws Exception {
        game = TestGame.start();
    }

    @Before
    public void respawn() {
        game.respawn();
    }

    private static Potion potion(String name) {
        return ForgeRegistries.POTIONS.getValue(new ResourceLocation("minecraft", name));
    }

    /**
     * Only nextFloat is overridden, and it returns roll every time, so each row below pins the
     * exact float that rollAmplifier sees.
     */
    private static int amplifier(BerryTier tier, boolean bauble, float roll) {
        return BerryEffectPools.rollAmplifier(tier, bauble, new Random() {
            @Override
            public float nextFloat() {
                return roll;
            }
        });
    }

    @Test
    public void durationsPerTierAreScaledByTheBauble() {
        Random random = new Random();
        // Rows are picked by tier.ordinal(). The worn durations here are 1.4, 1.7 and 2 times the
        // plain ones, for example 500 × 1.7 = 850.
        int[][] ticks = {{300, 420}, {500, 850}, {700, 1400}};
        for (BerryTier tier : new BerryTier[] {BerryTier.TIER1, BerryTier.TIER2, BerryTier.TIER3}) {
            assertEquals(ticks[tier.ordinal()][0], BerryEffectPools.getDurationTicks(tier, false, random));
            assertEquals(ticks[tier.ordinal()][1], BerryEffectPools.getDurationTicks(tier, true, random));
        }
        // A real Random is expected to give fixed results for the three tiers above. Golden is
        // checked at both ends of TestGame.extreme instead: 400 unworn at the bottom, 2000 worn at
        // the top.
        assertEquals(400, BerryEffectPools.getDurationTicks(BerryTier.GOLDEN, false, TestGame.extreme(false)));
        assertEquals(2000, BerryEffectPools.getDurationTicks(BerryTier.GOLDEN, true, TestGame.extreme(true)));
    }

    @Test
    public void amplifierOddsChangeAtTheirThresholds() {
        assertEquals(0, amplifier(BerryTier.TIER1, true, 0f));
        float[][] rolls = {
            // tier, bauble (1 = worn), roll, amplifier
            {1, 0, 0.19f, 1}, {1, 0, 0.20f, 0}, {1, 1, 0.39f, 1}, {1, 1, 0.40f, 0},
            {2, 0, 0.09f, 2}, {2, 0, 0.10f, 1}, {2, 0, 0.39f, 1}, {2, 0, 0.40f, 0},
            {2, 1, 0.19f, 2}, {2, 1, 0.20f, 1}, {2, 1, 0.79f, 1}, {2, 1, 0.80f, 0},
            {3, 0, 0.04f, 3}, {3, 0, 0.05f, 2}, {3, 0, 0.24f, 2}, {3, 0, 0.25f, 1},
            {3, 1, 0.09f, 3}, {3, 1, 0.10f, 2}, {3, 1, 0.49f, 2}, {3, 1, 0.50f, 1},
        };
        for (float[] row : rolls) {
            // Column one indexes BerryTier.values(), so it names a constant by its ordinal.
            // Wearing the bauble doubles each cutoff: at index 2 a roll under 0.10 gives 2 and one
            // under 0.40 gives 1, while worn the cutoffs are 0.20 and 0.80.
            assertEquals("row " + java.util.Arrays.toString(row), (int) row[3],
                    amplifier(BerryTier.values()[(int) row[0]], row[1] == 1, row[2]));
        }
    }

    @Test
    public void theBaubleExtraEffectPrefersOneThePlayerLacks() {
        for (String name : POOL_A) {
            if (!name.equals("luck")) {
                game.player.func_70690_d(new PotionEffect(potion(name), 10, 0, false, true));
            }
        }
        // The fourth argument comes out as the duration, so luck, the only missing effect, gets 99
        // ticks.
        BerryEffectPools.applyBaubleExtraEffect(game.player, BerryTier.TIER1, new Random(), 99, 0);
        assertEquals(99, game.player.getActivePotionMap().get(potion("luck")).getDuration());

        // With every effect of the pool active, one of them is given anyway.
        BerryEffectPools.applyBaubleExtraEffect(game.player, BerryTier.TIER1, new Random(), 200, 0);
        assertEquals(1, game.player.getActivePotionMap().values().stream()
                .filter(effect -> effect.getDuration() == 200).count());
    }

    @Test
    public void theBaubleMultiplierIsRounded() {
        BerriesConfig.xpBerryMin = BerriesConfig.xpBerryMax = 7;
        // 7 XP times 1.5 is 10.5, which is expected to come out as 11.
        BerriesConfig.baubleXpMultiplier = 1.5f;
        game.wear("gummy_baubley_berry");
        game.eat("xp_berry");
        assertEquals(11, game.player.experienceTotal);
        assertEquals(12, game.player.func_71024_bL().getFoodLevel());
    }

    @Test
    public void nothingHappensOnTheClientSide() {
        // The world is shared by all tests, so finally sets the flag back even if eating throws.
        game.world.field_72995_K = true;
        try {
            game.eat("xp_berry");
            game.eat("golden_random_berry");
        } finally {
            game.world.field_72995_K = false;
        }
        assertEquals(0, game.player.experienceTotal);
        assertTrue(game.player.getActivePotionMap().isEmpty());
        assertEquals(10, TestGame.thirst(game));
    }
}
