// Stand-in for Minecraft's GuiScreen: a screen the game opens and closes.
package net.minecraft.client.gui;

public class GuiScreen {

    /** Called by the game when the screen closes (onGuiClosed). */
    public void func_146281_b() {
    }
}
