// Stand-in for Minecraft's CreativeTabs: the creative inventory tabs an item is listed in.
package net.minecraft.creativetab;

public class CreativeTabs {

    /** The food tab. */
    public static final CreativeTabs field_78039_h = new CreativeTabs();
    /** The miscellaneous tab. */
    public static final CreativeTabs field_78026_f = new CreativeTabs();
}
