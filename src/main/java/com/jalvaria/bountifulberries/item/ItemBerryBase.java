package com.jalvaria.bountifulberries.item;

import baubles.api.BaublesApi;
import baubles.api.cap.IBaublesItemHandler;

import com.jalvaria.bountifulberries.BountifulBerriesMod;
import com.jalvaria.bountifulberries.bauble.BaubleGummyBerry;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.common.Loader;

// Abstract base for all bountiful berries. Extends ItemFood so the vanilla eating
// animation (hand raise + bite sounds) plays automatically.
public abstract class ItemBerryBase extends ItemFood {

    protected final boolean isGolden;

    /**
     * Nutrition is derived from isGolden: 2 for golden and 1 otherwise. The saturation modifier is
     * 0.25 for both.
     */
    protected ItemBerryBase(String registryName, boolean isGolden) {
        // nutrition 1 (2 for golden), saturation modifier 0.25
        super(isGolden ? 2 : 1, 0.25f, false);
        this.isGolden = isGolden;
        // This namespace must match the modid in ModItems. Model locations in ModItems come from
        // this registry name.
        this.setRegistryName("bountifulrandomberries", registryName);
        // getUnlocalizedName() auto-prepends "item." so we must NOT include it manually
        this.func_77655_b("bountifulrandomberries." + registryName);
        this.func_77637_a(CreativeTabs.field_78039_h);
        this.func_77625_d(64);
        // Can be eaten even when the hunger bar is full
        this.func_77848_i();
    }

    // Check whether the eating player has a Gummy Baubley Berry in any bauble slot.
    // Falls back to false with a log warning if the check throws.
    protected boolean hasGummyBauble(EntityPlayer player) {
        try {
            IBaublesItemHandler baubles = BaublesApi.getBaublesHandler(player);
            if (baubles == null) return false;
            // Returns true at the first matching slot. When no slot matches, the method falls
            // through to false.
            for (int i = 0; i < baubles.getSlots(); i++) {
                ItemStack stack = baubles.getStackInSlot(i);
                if (!stack.func_190926_b() && stack.func_77973_b() instanceof BaubleGummyBerry) {
                    return true;
                }
            }
        } catch (Exception e) {
            BountifulBerriesMod.LOGGER.warn("[BountifulBerries] Baubles check failed: {}", e.getMessage());
        }
        return false;
    }

    // Add thirst via SimpleDifficulty's THIRST capability, looked up by reflection.
    // Skipped if SimpleDifficulty is absent.
    protected void tryAddWater(EntityPlayer player, int amount) {
        // Checked first so the reflective lookup below only runs when SimpleDifficulty is present.
        if (!Loader.isModLoaded("simpledifficulty")) return;
        try {
            // Reflection avoids any compile-time reference to SimpleDifficulty classes, which
            // keeps the mod optional.
            Class<?> sdCaps = Class.forName("com.charles445.simpledifficulty.api.SDCapabilities");
            // THIRST is a static field, so get(null) needs no instance.
            Capability<?> thirstCap = (Capability<?>) sdCaps.getField("THIRST").get(null);
            Object thirst = player.getCapability(thirstCap, null);
            if (thirst != null) {
                thirst.getClass().getMethod("addThirstLevel", int.class).invoke(thirst, amount);
            }
        } catch (Exception e) {
            // Logged at debug level, not at warn like the bauble check, so a failed refill stays
            // out of normal logs.
            BountifulBerriesMod.LOGGER.debug("[BountifulBerries] Water refill failed: {}", e.getMessage());
        }
    }

    // Apply the Gummy Baubley Berry hunger bonus: +1 hunger, +2 for golden,
    // with saturation modifier 0.25.
    protected void applyBaubleHungerBonus(EntityPlayer player) {
        // Matches the base nutrition. A golden berry eaten with the bauble gives 2 + 2 = 4 hunger
        // in total.
        int extraHunger = isGolden ? 2 : 1;
        player.func_71024_bL().func_75122_a(extraHunger, 0.25f);
    }
}
