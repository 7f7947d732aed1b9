// Stand-in for Minecraft's FoodStats: a player's hunger; the stand-in game keeps no saturation.
package net.minecraft.util;

public class FoodStats {

    private int foodLevel = 20;

    /** Adds hunger, capped at 20 (addStats). */
    public void func_75122_a(int food, float saturationModifier) {
        foodLevel = Math.min(foodLevel + food, 20);
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
