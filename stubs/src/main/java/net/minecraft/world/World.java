// Stand-in for Minecraft's World: its side and its random source.
package net.minecraft.world;

import java.util.Random;

public class World {

    /** True on the client side (isRemote). */
    public boolean field_72995_K;
    /** The world's random source (rand). */
    public Random field_73012_v;

    public World(boolean remote, Random random) {
        this.field_72995_K = remote;
        this.field_73012_v = random;
    }
}
