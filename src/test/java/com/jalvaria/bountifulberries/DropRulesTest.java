/*
 * Kills a tagged mob through Main.kill, which posts a LivingDropsEvent with an empty drop list,
 * and checks what the mod's handler puts in it. Tags are key=value pairs separated by semicolons;
 * true and false become booleans and other values become strings. The world and the config are
 * shared, so the roll test restores the world's Random in finally.
 */
package com.jalvaria.bountifulberries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalvaria.bountifulberries.config.BerriesConfig;
import com.jalvaria.bountifulberries.init.ModItems;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.client.main.Main;
import net.minecraft.item.Item;
import org.junit.BeforeClass;
import org.junit.Test;

/** How a dying mob's custom data picks its tier, and how many berries of which kinds it drops. */
public class DropRulesTest {

    /**
     * The value has six words. The tests expect five words to mean the elite pool, six to ten the
     * ultra pool, and eleven the infernal one.
     */
    private static final String ULTRA = "InfernalMobsMod=a b c d e f";

    private static Main game;

    @BeforeClass
    public static void startGame() throws Exception {
        game = TestGame.start();
    }

    private static Set<Item> pool(Item... items) {
        return new HashSet<>(Arrays.asList(items));
    }

    /** The kinds of berry that a hundred berries from a mob with that data come in. */
    private static Set<Item> kinds(String data) {
        return TestGame.kill(game, 0, data).keySet();
    }

    @Test
    public void theTierDecidesThePoolGoldenFirstThenBlightThenAffixCount() {
        // Every min and max is 100, so one kill gives a hundred berries and each kind in a pool is
        // all but sure to show.
        BerriesConfig.goldenMin = BerriesConfig.goldenMax = BerriesConfig.blightMin = BerriesConfig.blightMax = 100;
        BerriesConfig.eliteMin = BerriesConfig.eliteMax = BerriesConfig.ultraMin = BerriesConfig.ultraMax = 100;
        BerriesConfig.infernalMin = BerriesConfig.infernalMax = 100;
        Set<Item> elite = pool(ModItems.XP_BERRY, ModItems.RANDOM_BERRY);
        Set<Item> ultra = pool(ModItems.XP_BERRY, ModItems.GRAND_XP_BERRY, ModItems.RANDOM_BERRY,
                ModItems.SUPER_RANDOM_BERRY);
        Set<Item> infernal = pool(ModItems.GRAND_XP_BERRY, ModItems.SUPER_RANDOM_BERRY, ModItems.ULTRA_RANDOM_BERRY);

        // IsGolden=true wins over both blight and the affix, so the golden pool is used.
        assertEquals(pool(ModItems.GRAND_XP_BERRY, ModItems.SUPER_RANDOM_BERRY, ModItems.ULTRA_RANDOM_BERRY,
                ModItems.GOLDEN_RANDOM_BERRY),
                kinds("GoldenBlight.IsGolden=true; ScalingHealth.IsBlight=true; InfernalMobsMod=a"));
        // IsGolden=false falls through, so blight decides even with one affix.
        assertEquals(pool(ModItems.XP_BERRY, ModItems.GRAND_XP_BERRY, ModItems.RANDOM_BERRY,
                ModItems.SUPER_RANDOM_BERRY, ModItems.ULTRA_RANDOM_BERRY),
                kinds("GoldenBlight.IsGolden=false; ScalingHealth.IsBlight=true; InfernalMobsMod=a"));
        assertEquals(elite, kinds("InfernalMobsMod=a b c d e"));
        assertEquals(ultra, kinds(ULTRA));
        assertEquals(ultra, kinds("InfernalMobsMod=1 2 3 4 5 6 7 8 9 10"));
        assertEquals(infernal, kinds("InfernalMobsMod=1 2 3 4 5 6 7 8 9 10 11"));
        // Main.kill trims the value to empty, and like a mob with no known key, such a mob drops
        // nothing.
        assertTrue(kinds("InfernalMobsMod=   ").isEmpty());
        assertTrue(kinds("CustomName=Bob").isEmpty());
    }

    @Test
    public void theRollRunsFromMinToMaxPlusLooting() {
        Random random = game.world.field_73012_v;
        try {
            BerriesConfig.ultraMin = 1;
            BerriesConfig.ultraMax = 2;
            game.world.field_73012_v = TestGame.extreme(true);
            // Min 1, max 2 and looting 3 give a range of 1 to 5, so top answers give 5 and bottom
            // answers give 1.
            assertEquals(5, TestGame.total(game, 3, ULTRA));
            game.world.field_73012_v = TestGame.extreme(false);
            assertEquals(1, TestGame.total(game, 3, ULTRA));

            // A max below min always gives min.
            BerriesConfig.ultraMin = 5;
            assertEquals(5, TestGame.total(game, 0, ULTRA));
            game.world.field_73012_v = TestGame.extreme(true);
            assertEquals(5, TestGame.total(game, 0, ULTRA));

            // A roll of 0 drops nothing.
            BerriesConfig.ultraMin = 0;
            game.world.field_73012_v = TestGame.extreme(false);
            // game.kill is used directly, so even a stack with a count of 0 would fail this check.
            assertTrue(game.kill(0, ULTRA).isEmpty());
        } finally {
            game.world.field_73012_v = random;
        }
    }
}
