// Stand-in for Minecraft's EnumFacing: the side a capability is asked from (the mod passes none).
package net.minecraft.util;

public enum EnumFacing {
}
