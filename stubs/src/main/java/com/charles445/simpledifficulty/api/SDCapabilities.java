// Stand-in for SimpleDifficulty's SDCapabilities: the thirst capability of a player.
package com.charles445.simpledifficulty.api;

import net.minecraftforge.common.capabilities.Capability;

public class SDCapabilities {

    public static final Capability<Thirst> THIRST = new Capability<>();

    /** A player's thirst, from 0 to 20. */
    public static class Thirst {
        private int thirstLevel;

        public Thirst(int thirstLevel) {
            this.thirstLevel = thirstLevel;
        }

        public void addThirstLevel(int amount) {
            thirstLevel = Math.max(0, Math.min(20, thirstLevel + amount));
        }

        public int getThirstLevel() {
            return thirstLevel;
        }
    }
}
