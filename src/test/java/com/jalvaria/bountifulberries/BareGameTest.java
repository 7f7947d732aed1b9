/*
 * Starts the mod with only Baubles marked loaded and without calling Main.bootstrap, then checks
 * that eating still feeds when no effect can be given and that thirst stays put.
 */
package com.jalvaria.bountifulberries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.main.Main;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** A game without Minecraft's effects registered and without SimpleDifficulty. */
public class BareGameTest {

    private static Main game;

    @BeforeClass
    public static void startGame() throws Exception {
        game = TestGame.load("baubles");
    }

    @Before
    public void respawn() {
        game.respawn();
    }

    @Test
    public void aBerryWhosePoolHasNoRegisteredEffectOnlyFeeds() {
        game.wear("gummy_baubley_berry");
        game.eat("random_berry");
        assertTrue(game.player.getActivePotionMap().isEmpty());
        // Food starts at 10 after respawn, so 12 means the berry fed 2 while the bauble was worn.
        assertEquals(12, game.player.func_71024_bL().getFoodLevel());
    }

    @Test
    public void noWaterIsRefilledWithoutSimpleDifficulty() {
        game.eat("xp_berry");
        assertTrue(game.player.experienceTotal > 0);
        // respawn attaches a thirst of 10 here too, so a 10 after the meal means the meal did not
        // touch it.
        assertEquals(10, TestGame.thirst(game));
    }
}
