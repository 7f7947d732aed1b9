// Stand-in for Minecraft's EntityLivingBase: a mob or player with custom data, effects and capabilities.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;

public class EntityLivingBase {

    /** The entity's world (world). */
    public World field_70170_p;
    /** Position (posX, posY, posZ). */
    public double field_70165_t, field_70163_u, field_70161_v;

    private final String name;
    private final NBTTagCompound entityData = new NBTTagCompound();
    private final Map<Potion, PotionEffect> activeEffects = new LinkedHashMap<>();
    private final Map<Capability<?>, Object> capabilities = new HashMap<>();

    public EntityLivingBase(World world, String name) {
        this.field_70170_p = world;
        this.name = name;
    }

    /** Forge's custom data of the entity, where other mods keep their tags. */
    public NBTTagCompound getEntityData() {
        return entityData;
    }

    /** The entity's name (getName). */
    public String func_70005_c_() {
        return name;
    }

    /**
     * Adds an effect (addPotionEffect). An effect already active is replaced only by a higher
     * amplifier, or by a longer duration at the same amplifier.
     */
    public void func_70690_d(PotionEffect effect) {
        PotionEffect old = activeEffects.get(effect.getPotion());
        if (old == null || effect.getAmplifier() > old.getAmplifier()
                || effect.getAmplifier() == old.getAmplifier() && effect.getDuration() > old.getDuration()) {
            activeEffects.put(effect.getPotion(), effect);
        }
    }

    /** Whether the effect is active (isPotionActive). */
    public boolean func_70644_a(Potion potion) {
        return activeEffects.containsKey(potion);
    }

    public Map<Potion, PotionEffect> getActivePotionMap() {
        return activeEffects;
    }

    public <T> void attachCapability(Capability<T> capability, T instance) {
        capabilities.put(capability, instance);
    }

    /** The entity's instance of the capability, or null when it has none. */
    @SuppressWarnings("unchecked")
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return (T) capabilities.get(capability);
    }
}
