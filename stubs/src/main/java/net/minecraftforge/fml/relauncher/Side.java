// Stand-in for FML's Side: the physical side code is meant for.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT
}
