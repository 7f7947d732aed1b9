package com.jalvaria.bountifulberries;

import com.charles445.simpledifficulty.api.SDCapabilities;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.main.Main;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;

/** Starts the stand-in game on the mod's built classes in a fresh game folder, as the start does with the jar. */
final class TestGame {

    private TestGame() {
    }

    /** The game as the start runs it: Minecraft's effects, Baubles and SimpleDifficulty. */
    static Main start() throws Exception {
        Main.bootstrap();
        return load("baubles", "simpledifficulty");
    }

    static Main load(String... otherMods) throws Exception {
        return Main.load(new File("target/classes"), Files.createTempDirectory("game").toFile(), otherMods);
    }

    /** The count of each item a mob with that custom data drops. */
    static Map<Item, Integer> kill(Main game, int looting, String data) {
        Map<Item, Integer> counts = new HashMap<>();
        for (EntityItem drop : game.kill(looting, data)) {
            counts.merge(drop.getItem().func_77973_b(), drop.getItem().getCount(), Integer::sum);
        }
        return counts;
    }

    /** How many berries in all a mob with that custom data drops. */
    static int total(Main game, int looting, String data) {
        return kill(game, looting, data).values().stream().mapToInt(Integer::intValue).sum();
    }

    static int thirst(Main game) {
        return game.player.getCapability(SDCapabilities.THIRST, null).getThirstLevel();
    }

    /** A random source that always answers the top, or the bottom, of each range. */
    static Random extreme(boolean top) {
        return new Random() {
            @Override
            public int nextInt(int bound) {
                return top ? bound - 1 : 0;
            }

            @Override
            public float nextFloat() {
                return top ? 0.999f : 0f;
            }
        };
    }
}
