// Stand-in for Minecraft's EntityPlayer: hunger, experience and the sounds played at the player.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.FoodStats;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {

    public int experienceTotal;
    /** Sounds played at the player, oldest first, until the game reads and clears them. */
    public final List<SoundEvent> soundsPlayed = new ArrayList<>();

    private final FoodStats foodStats = new FoodStats();

    public EntityPlayer(World world, String name) {
        super(world, name);
    }

    /** The player's hunger (getFoodStats). */
    public FoodStats func_71024_bL() {
        return foodStats;
    }

    /** Adds experience points (addExperience). */
    public void func_71023_q(int amount) {
        experienceTotal += amount;
    }

    /** Plays a sound at the player (playSound). */
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        soundsPlayed.add(sound);
    }
}
