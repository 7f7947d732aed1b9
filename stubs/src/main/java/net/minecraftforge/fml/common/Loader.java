// Stand-in for FML's Loader: which mods the game has loaded.
package net.minecraftforge.fml.common;

import java.util.HashSet;
import java.util.Set;

public class Loader {

    private static final Set<String> LOADED = new HashSet<>();

    public static boolean isModLoaded(String modid) {
        return LOADED.contains(modid);
    }

    public static void setModLoaded(String modid) {
        LOADED.add(modid);
    }
}
