// Stand-in for Forge's LivingDropsEvent: posted when a mob dies, with what it drops.
package net.minecraftforge.event.entity.living;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraftforge.fml.common.eventhandler.Event;

public class LivingDropsEvent extends Event {

    private final EntityLivingBase entity;
    private final List<EntityItem> drops;
    private final int lootingLevel;

    public LivingDropsEvent(EntityLivingBase entity, List<EntityItem> drops, int lootingLevel) {
        this.entity = entity;
        this.drops = drops;
        this.lootingLevel = lootingLevel;
    }

    public EntityLivingBase getEntityLiving() {
        return entity;
    }

    public int getLootingLevel() {
        return lootingLevel;
    }

    /** The drops so far; a handler adds to this list. */
    public List<EntityItem> getDrops() {
        return drops;
    }
}
