/*
 * Holds every tunable number as a public static field with a built-in default, and init overwrites
 * each one from a Forge Configuration file. Each get passes the field's current value as its
 * default, so a missing key is added with that value and an existing key replaces it. The drop
 * handler reads these fields on each kill, and the config screen calls init again after saving.
 */
package com.jalvaria.bountifulberries.config;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

/**
 * Centralized config management for BountifulBerries.
 * Single Configuration instance covers drop ranges, XP ranges, and bauble settings.
 */
public class BerriesConfig {

    /**
     * Set by init so the config screen can reopen and reload the same file; null until the first
     * init.
     */
    private static File configFile;

    public static File getConfigFile() {
        return configFile;
    }

    // Drop ranges (min / max berries per kill for each tier)
    public static int eliteMin    = 0,  eliteMax    = 2;
    /**
     * Example: an Ultra mob killed with Looting II rolls between ultraMin 1 and ultraMax 4 + 2 = 6
     * berries.
     */
    public static int ultraMin    = 1,  ultraMax    = 4;
    public static int infernalMin = 2,  infernalMax = 6;
    public static int blightMin   = 2,  blightMax   = 8;
    public static int goldenMin   = 4,  goldenMax   = 12;

    // XP Berry / Grand XP Berry min-max XP
    public static int xpBerryMin      = 3, xpBerryMax      = 17;
    public static int grandXpBerryMin = 14, grandXpBerryMax = 38;

    // Bauble
    public static float baubleXpMultiplier = 1.6f;

    /**
     * Can run more than once. A later call uses the values already in memory as defaults, which
     * matter only for keys missing from the file.
     */
    public static void init(File file) {
        configFile = file;

        Configuration cfg = new Configuration(file);
        cfg.load();

        // No bounds are applied here, so a max below its min is accepted; the drop handler raises
        // max to min in that case.
        eliteMin    = cfg.get("drops", "eliteMin",    eliteMin,    "Min berries from Infernal Elite mobs").getInt();
        eliteMax    = cfg.get("drops", "eliteMax",    eliteMax,    "Max berries from Infernal Elite mobs").getInt();
        ultraMin    = cfg.get("drops", "ultraMin",    ultraMin,    "Min berries from Infernal Ultra mobs").getInt();
        ultraMax    = cfg.get("drops", "ultraMax",    ultraMax,    "Max berries from Infernal Ultra mobs").getInt();
        infernalMin = cfg.get("drops", "infernalMin", infernalMin, "Min berries from Infernal mobs").getInt();
        infernalMax = cfg.get("drops", "infernalMax", infernalMax, "Max berries from Infernal mobs").getInt();
        blightMin   = cfg.get("drops", "blightMin",   blightMin,   "Min berries from Blights").getInt();
        blightMax   = cfg.get("drops", "blightMax",   blightMax,   "Max berries from Blights").getInt();
        goldenMin   = cfg.get("drops", "goldenMin",   goldenMin,   "Min berries from Golden Blights").getInt();
        goldenMax   = cfg.get("drops", "goldenMax",   goldenMax,   "Max berries from Golden Blights").getInt();

        xpBerryMin      = cfg.get("xp", "xpBerryMin",      xpBerryMin,      "Min XP from XP Berry").getInt();
        xpBerryMax      = cfg.get("xp", "xpBerryMax",      xpBerryMax,      "Max XP from XP Berry").getInt();
        grandXpBerryMin = cfg.get("xp", "grandXpBerryMin", grandXpBerryMin, "Min XP from Grand XP Berry").getInt();
        grandXpBerryMax = cfg.get("xp", "grandXpBerryMax", grandXpBerryMax, "Max XP from Grand XP Berry").getInt();

        // Read as a double and narrowed to float, so the file can hold more precision than the
        // field keeps.
        baubleXpMultiplier = (float) cfg.get("bauble", "xpMultiplier", baubleXpMultiplier, "XP multiplier when Gummy Baubley Berry is equipped").getDouble();

        // Saves only when a get added a missing key or otherwise marked the file changed, so an
        // unchanged file is not rewritten on each load.
        if (cfg.hasChanged()) cfg.save();
    }
}
