// Stand-in for Minecraft's ItemFood, with the game's eating step.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemFood extends Item {

    private final int healAmount;
    private final float saturationModifier;
    private boolean alwaysEdible;

    public ItemFood(int healAmount, float saturationModifier, boolean isWolfsFavoriteMeat) {
        this.healAmount = healAmount;
        this.saturationModifier = saturationModifier;
    }

    /** Lets the food be eaten when the eater is not hungry (setAlwaysEdible). */
    public ItemFood func_77848_i() {
        alwaysEdible = true;
        return this;
    }

    /** Whether the player may start eating it: when hungry, or always for always-edible food. */
    public boolean canBeEatenBy(EntityPlayer player) {
        return alwaysEdible || player.func_71024_bL().getFoodLevel() < 20;
    }

    /**
     * The end of eating (onItemUseFinish): a player gains the nutrition, then the food's own
     * effect runs, and one is taken from the stack.
     */
    public ItemStack onItemUseFinish(ItemStack stack, World world, EntityLivingBase entity) {
        if (entity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) entity;
            player.func_71024_bL().func_75122_a(healAmount, saturationModifier);
            func_77849_c(stack, world, player);
        }
        stack.shrink(1);
        return stack;
    }

    /** The food's own effect once eaten (onFoodEaten). */
    protected void func_77849_c(ItemStack stack, World world, EntityPlayer player) {
    }
}
