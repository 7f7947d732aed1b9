// Stand-in for Minecraft's ITooltipFlag: how detailed a tooltip is asked for.
package net.minecraft.client.util;

public interface ITooltipFlag {
}
