package com.jalvaria.bountifulberries.handler;

import com.jalvaria.bountifulberries.BountifulBerriesMod;
import com.jalvaria.bountifulberries.config.BerriesConfig;
import com.jalvaria.bountifulberries.init.ModItems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Drops berries from special mobs when killed, based on their tier matching berry quality.
 *
 * Detection order (first match wins):
 *   1. GoldenBlight  — "GoldenBlight.IsGolden"   (Boolean NBT)
 *   2. ScalingHealth — "ScalingHealth.IsBlight"  (Boolean NBT)
 *   3. InfernalMobsMod — "InfernalMobsMod"       (String NBT = space-separated affix names)
 *      — count of entries: 1–5 = Elite, 6–10 = Ultra, 11+ = Infernal
 *
 * Normal mobs drop nothing.
 *
 * Each tier rolls a single total quantity, then randomly distributes across
 * multiple berry types from that tier's allowed pool.
 *
 * Min / max are configured in the mod's config file.
 */
public class BerriesDropHandler {

    /**
     * Each tier selects its own min/max pair and berry pool below.
     */
    private enum MobTier {
        INFERNAL_ELITE,               // affix count 1–5 in InfernalMobsMod NBT
        INFERNAL_ULTRA,               // affix count 6–10 in InfernalMobsMod NBT
        INFERNAL_INFERNAL,            // affix count 11+ in InfernalMobsMod NBT
        BLIGHT,                       // ScalingHealth.IsBlight set
        GOLDEN_BLIGHT                 // GoldenBlight.IsGolden set
    }

    // ── event ────────────────────────────────────────────────────────────────

    @SubscribeEvent(priority = EventPriority.LOW)
    public void onLivingDrops(LivingDropsEvent event) {
        // LOW priority: handlers at higher priorities see the drop list before berries are
        // appended.
        EntityLivingBase entity = event.getEntityLiving();
        // Tier flags are read from the entity's custom data compound, not from its vanilla fields.
        NBTTagCompound nbt = entity.getEntityData();

        MobTier tier = detectTier(nbt);
        // Mobs carrying none of the flags get nothing added.
        if (tier == null) return;

        dropBerries(event, entity, tier);
    }

    // ── tier detection ───────────────────────────────────────────────────────

    private MobTier detectTier(NBTTagCompound nbt) {
        // 1. GoldenBlight — checked first
        if (nbt.func_74767_n("GoldenBlight.IsGolden")) {
            // Golden is tested first, so a mob flagged both golden and blight counts as Golden
            // Blight.
            return MobTier.GOLDEN_BLIGHT;
        }

        // 2. ScalingHealth blight
        if (nbt.func_74767_n("ScalingHealth.IsBlight")) {
            // A blight flag outranks any Infernal affixes on the same mob.
            return MobTier.BLIGHT;
        }

        // 3. InfernalMobsMod — "InfernalMobsMod" is a space-separated list of affix names.
        //    Tier is determined by count of affix entries; specific affixes do not matter.
        if (nbt.func_74764_b("InfernalMobsMod")) {
            String raw = nbt.func_74779_i("InfernalMobsMod").trim();
            // A present but blank tag gives no tier. Without this check, splitting "" would count
            // one affix and make the mob Elite.
            if (raw.isEmpty()) return null;
            // trim plus splitting on runs of whitespace counts " a  b " as 2 affixes, with no
            // empty entries.
            int affixCount = raw.split("\\s+").length;
            if (affixCount <= 5)        return MobTier.INFERNAL_ELITE;
            if (affixCount <= 10)       return MobTier.INFERNAL_ULTRA;
            return MobTier.INFERNAL_INFERNAL;
        }
        return null;
    }

    // ── drop logic ───────────────────────────────────────────────────────────

    private void dropBerries(LivingDropsEvent event, EntityLivingBase entity, MobTier tier) {
        int looting = event.getLootingLevel();
        Random rand = entity.field_70170_p.field_73012_v;

        int min = getMin(tier);
        // Looting raises only the upper bound. For example, Ultra 1–4 with Looting III rolls 1–7.
        int max = getMax(tier) + looting;
        // Collapses a misconfigured range to exactly min and keeps nextInt's bound at 1 or more.
        // For example, min 5, max 2 and no looting always rolls 5.
        if (max < min) max = min;

        // Roll a single total: min to max + looting bonus
        int totalCount = rand.nextInt(max - min + 1) + min;
        // Reached only when min is 0 or less. Elite's default 0–2 drops nothing in 1 of 3 kills
        // without looting.
        if (totalCount <= 0) return;

        // Collect the allowed berry types for this tier
        List<Item> pool = getPool(tier);
        // Empty only for a tier with no case in getPool.
        if (pool.isEmpty()) return;

        // Randomly distribute across multiple item stacks
        Map<Item, Integer> itemCounts = new HashMap<>();
        // Each berry picks a type independently with equal odds, and counts merge per type. For
        // example, 5 berries from a 2-type pool might give stacks of 3 and 2, so there are never
        // more entities than pool entries.
        for (int i = 0; i < totalCount; i++) {
            Item chosen = pool.get(rand.nextInt(pool.size()));
            itemCounts.merge(chosen, 1, Integer::sum);
        }

        // Create an EntityItem for each stack
        double x = entity.field_70165_t, y = entity.field_70163_u, z = entity.field_70161_v;
        // All stacks spawn at the mob's position.
        for (Map.Entry<Item, Integer> e : itemCounts.entrySet()) {
            ItemStack stack = new ItemStack(e.getKey(), e.getValue());
            EntityItem drop = new EntityItem(entity.field_70170_p, x, y, z, stack);
            drop.func_174867_a(10);
            // Added to the event list instead of spawned directly, so they drop with the mob's
            // other loot and later handlers can still change them.
            event.getDrops().add(drop);
        }

        BountifulBerriesMod.LOGGER.debug("[BountifulBerries] {} dropped {} berries (tier={}, looting={})",
                entity.func_70005_c_(), totalCount, tier, looting);
    }

    // ── tier helpers ─────────────────────────────────────────────────────────

    private int getMin(MobTier tier) {
        switch (tier) {
            case INFERNAL_ELITE:    return BerriesConfig.eliteMin;
            case INFERNAL_ULTRA:    return BerriesConfig.ultraMin;
            case INFERNAL_INFERNAL: return BerriesConfig.infernalMin;
            case BLIGHT:            return BerriesConfig.blightMin;
            case GOLDEN_BLIGHT:     return BerriesConfig.goldenMin;
            // Only a tier added without a case here reaches this and gets 0.
            default:                return 0;
        }
    }

    private int getMax(MobTier tier) {
        switch (tier) {
            case INFERNAL_ELITE:    return BerriesConfig.eliteMax;
            case INFERNAL_ULTRA:    return BerriesConfig.ultraMax;
            case INFERNAL_INFERNAL: return BerriesConfig.infernalMax;
            case BLIGHT:            return BerriesConfig.blightMax;
            case GOLDEN_BLIGHT:     return BerriesConfig.goldenMax;
            default:                return 0;
        }
    }

    /**
     * A new list each call. A tier with no case returns it empty and drops nothing.
     */
    private List<Item> getPool(MobTier tier) {
        List<Item> pool = new ArrayList<>();
        switch (tier) {
            case INFERNAL_ELITE:
                // Each type is listed once so all are equally likely. Listing one twice would
                // double its share.
                pool.add(ModItems.XP_BERRY);
                pool.add(ModItems.RANDOM_BERRY);
                break;
            case INFERNAL_ULTRA:
                pool.add(ModItems.XP_BERRY);
                pool.add(ModItems.GRAND_XP_BERRY);
                pool.add(ModItems.RANDOM_BERRY);
                pool.add(ModItems.SUPER_RANDOM_BERRY);
                break;
            case INFERNAL_INFERNAL:
                pool.add(ModItems.GRAND_XP_BERRY);
                pool.add(ModItems.SUPER_RANDOM_BERRY);
                pool.add(ModItems.ULTRA_RANDOM_BERRY);
                break;
            case BLIGHT:
                pool.add(ModItems.XP_BERRY);
                pool.add(ModItems.GRAND_XP_BERRY);
                pool.add(ModItems.RANDOM_BERRY);
                pool.add(ModItems.SUPER_RANDOM_BERRY);
                pool.add(ModItems.ULTRA_RANDOM_BERRY);
                break;
            case GOLDEN_BLIGHT:
                pool.add(ModItems.GRAND_XP_BERRY);
                pool.add(ModItems.SUPER_RANDOM_BERRY);
                pool.add(ModItems.ULTRA_RANDOM_BERRY);
                pool.add(ModItems.GOLDEN_RANDOM_BERRY);
                break;
        }
        return pool;
    }
}
