// Stand-in for Minecraft's PotionEffect: an effect with its duration in ticks and amplifier.
package net.minecraft.potion;

public class PotionEffect {

    private final Potion potion;
    private final int duration;
    private final int amplifier;

    /**
     * Here ambient and showParticles are dropped, while Minecraft keeps both on the effect.
     */
    public PotionEffect(Potion potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Potion getPotion() {
        return potion;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    @Override
    public String toString() {
        return potion + " amplifier " + amplifier + " for " + duration + " ticks";
    }
}
