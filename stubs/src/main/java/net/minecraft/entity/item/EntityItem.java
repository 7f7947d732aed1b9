// Stand-in for Minecraft's EntityItem: a stack lying in the world.
package net.minecraft.entity.item;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem {

    private final ItemStack stack;

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this.stack = stack;
    }

    /** Ticks before a player can pick it up (setPickupDelay); nothing picks items up in the stand-in game. */
    public void func_174867_a(int ticks) {
    }

    public ItemStack getItem() {
        return stack;
    }
}
