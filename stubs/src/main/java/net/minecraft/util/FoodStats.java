// Stand-in for Minecraft's FoodStats: a player's hunger and saturation.
package net.minecraft.util;

public class FoodStats {

    private int foodLevel = 20;
    private float saturationLevel = 5.0f;

    /** Adds hunger, capped at 20, and saturation, capped at the new hunger (addStats). */
    public void func_75122_a(int food, float saturationModifier) {
        foodLevel = Math.min(foodLevel + food, 20);
        saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2.0f, foodLevel);
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
