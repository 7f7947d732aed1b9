/*
 * Runs each thing the mod does the way Main's command line does it: loading, the config file,
 * drops, meals, the worn bauble, tooltips, the config screen and item resources. One game with
 * Baubles and SimpleDifficulty is started for the whole class. respawn gives each test a player at
 * food 10 and thirst 10, so the numbers below are what a meal adds. The config values the config
 * screen test sets are not undone.
 */
package com.jalvaria.bountifulberries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jalvaria.bountifulberries.config.BerriesConfig;
import com.jalvaria.bountifulberries.init.ModItems;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.main.Main;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.potion.PotionEffect;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** One test for each job the mod offers, with the mod loaded by the stand-in game. */
public class JobsTest {

    private static Main game;

    @BeforeClass
    public static void startGame() throws Exception {
        game = TestGame.start();
    }

    @Before
    public void respawn() {
        game.respawn();
    }

    @Test
    public void loadRegistersTheSevenItems() {
        // Passes only if loading left an object of exactly the mod class in instance.
        assertSame(BountifulBerriesMod.class, BountifulBerriesMod.instance.getClass());
        List<String> names = ForgeRegistries.ITEMS.getValues().stream()
                .map(item -> item.getRegistryName().toString()).collect(Collectors.toList());
        // The values are compared as lists, so the registry must hold these seven and no more, in
        // this order.
        assertEquals(Arrays.asList("xp_berry", "grand_xp_berry", "random_berry", "super_random_berry",
                "ultra_random_berry", "golden_random_berry", "gummy_baubley_berry").stream()
                .map(name -> "bountifulrandomberries:" + name).collect(Collectors.toList()), names);
    }

    @Test
    public void firstStartWritesTheConfigFileWithDefaults() throws Exception {
        String file = new String(Files.readAllBytes(BerriesConfig.getConfigFile().toPath()), StandardCharsets.UTF_8);
        // Each check needs \n line ends, four-space indents, and the key right after its
        // category's opening line and comment.
        assertTrue(file.contains("drops {\n    # Min berries from Infernal Elite mobs\n    I:eliteMin=0\n"));
        assertTrue(file.contains("xp {\n    # Min XP from XP Berry\n    I:xpBerryMin=3\n"));
        assertTrue(file.contains("bauble {\n    # XP multiplier when Gummy Baubley Berry is equipped\n    D:xpMultiplier=1.6"));
    }

    @Test
    public void anEliteMobDropsBerriesOfTheElitePoolOnly() {
        Set<Item> dropped = new HashSet<>();
        for (int kill = 0; kill < 40; kill++) {
            Map<Item, Integer> drops = TestGame.kill(game, 1, "InfernalMobsMod=a b c");
            // With the default eliteMax of 2 and looting 1, at most 3 berries come from one kill.
            assertTrue(drops.values().stream().mapToInt(Integer::intValue).sum() <= 3);
            dropped.addAll(drops.keySet());
        }
        // Over 40 kills both elite kinds are all but sure to appear, and no other kind may.
        assertEquals(new HashSet<>(Arrays.asList(ModItems.XP_BERRY, ModItems.RANDOM_BERRY)), dropped);
    }

    @Test
    public void xpBerriesGrantXpInTheirRangeAndFeed() {
        game.eat("xp_berry");
        int xp = game.player.experienceTotal;
        assertTrue(xp >= 3 && xp <= 17);
        // Unworn, a berry feeds 1, so food goes from 10 to 11.
        assertEquals(11, game.player.func_71024_bL().getFoodLevel());
        // The stub player records every sound, so the meal must play this one sound and no other.
        assertEquals(Collections.singletonList(SoundEvents.field_187604_bf), game.player.soundsPlayed);
        game.eat("grand_xp_berry");
        assertTrue(game.player.experienceTotal - xp >= 14 && game.player.experienceTotal - xp <= 38);
    }

    @Test
    public void anUltraRandomBerryAppliesOneRegisteredEffect() {
        game.eat("ultra_random_berry");
        PotionEffect effect = game.player.getActivePotionMap().values().iterator().next();
        assertEquals(1, game.player.getActivePotionMap().size());
        // 700 ticks is the unworn value in the third duration row of BerryRulesTest.
        assertEquals(700, effect.getDuration());
        assertTrue(effect.getAmplifier() <= 2);
        assertEquals(11, game.player.func_71024_bL().getFoodLevel());
    }

    @Test
    public void theWornGummyBerryStrengthensTheGoldenBerry() {
        try {
            game.wear("xp_berry");
            fail("an XP berry is no amulet bauble");
        } catch (IllegalArgumentException expected) {
            // refused
        }
        game.wear("gummy_baubley_berry");
        game.eat("golden_random_berry");
        // Worn, the golden berry gives one effect more than the two its tooltip names, and it
        // feeds and refills 4 each, from 10 to 14.
        assertEquals(3, game.player.getActivePotionMap().size());
        assertEquals(14, game.player.func_71024_bL().getFoodLevel());
        assertEquals(14, TestGame.thirst(game));
    }

    @Test
    public void eatingRefillsWaterDoubledByTheBauble() {
        game.eat("random_berry");
        assertEquals(11, TestGame.thirst(game));
        game.wear("gummy_baubley_berry");
        game.eat("random_berry");
        // Unworn, a meal refills 1 (10 to 11); worn, it refills 2 (11 to 13).
        assertEquals(13, TestGame.thirst(game));
    }

    @Test
    public void tooltipsShowTheConfiguredXpRange() {
        assertEquals(Arrays.asList("Grants 3\u201317 XP on eat.", "Gummy Baubley Berry: XP \u00d71.6"),
                game.tooltip("xp_berry"));
        // 20 seconds is 400 ticks, the low end BerryRulesTest expects for the golden berry unworn.
        assertEquals("Applies 2 random beneficial effects for 20\u201350s.", game.tooltip("golden_random_berry").get(0));
        assertEquals("Enhances all berry effects when worn.", game.tooltip("gummy_baubley_berry").get(0));
    }

    @Test
    public void theConfigScreenSavesAndAppliesAValue() throws Exception {
        // The value is read back from a second screen, so the first screen must have saved it when
        // it closed.
        assertEquals("7", game.config("ultraMin", "7"));
        game.config("ultraMax", "7");
        assertEquals(7, BerriesConfig.ultraMax);
        assertTrue(Files.readAllLines(BerriesConfig.getConfigFile().toPath()).contains("    I:ultraMax=7"));
        // Six affixes select the ultra pool; with its min and max both 7 and looting 0, exactly 7
        // berries drop.
        assertEquals(7, TestGame.total(game, 0, "InfernalMobsMod=1 2 3 4 5 6"));
    }

    @Test
    public void everyItemHasItsNameModelAndTexture() {
        assertEquals("bountifulrandomberries:xp_berry  XP Berry  model bountifulrandomberries:xp_berry#inventory",
                game.describe(ModItems.XP_BERRY));
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            // A "(no" marker from describe names a missing model mapping, model file, texture or
            // lang name.
            assertFalse(game.describe(item), game.describe(item).contains("(no"));
        }
    }
}
