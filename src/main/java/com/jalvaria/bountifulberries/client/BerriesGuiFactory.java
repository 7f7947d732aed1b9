/*
 * Supplies the in-game config screen for Forge's Mods list. createConfigGui loads a fresh
 * Configuration from BerriesConfig's file and builds a GuiConfig from its drops, xp and bauble
 * categories. When the screen closes, it saves that Configuration and re-runs BerriesConfig.init
 * on the same file, so the static fields pick up the edits. BerriesConfig.init must already have
 * run, because getConfigFile returns null until then.
 */
package com.jalvaria.bountifulberries.client;

import com.jalvaria.bountifulberries.BountifulBerriesMod;
import com.jalvaria.bountifulberries.config.BerriesConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Provides the mod config screen accessible from Forge's Mods list.
 * Organises settings into three named categories: drops, xp, bauble.
 */
@SideOnly(Side.CLIENT)
public class BerriesGuiFactory implements IModGuiFactory {

    /**
     * hasConfigGui returning true is what makes createConfigGui reachable. No runtime option
     * categories are offered, so runtimeGuiCategories returns null.
     */
    @Override public void initialize(Minecraft mc) {}
    @Override public boolean hasConfigGui() { return true; }
    @Override public Set<RuntimeOptionCategoryElement> runtimeGuiCategories() { return null; }

    @Override
    public GuiScreen createConfigGui(GuiScreen parentScreen) {
        return new BerriesConfigGui(parentScreen);
    }

    // ── config screen ────────────────────────────────────────────────────────

    private static class BerriesConfigGui extends GuiConfig {

        /** Hold the Configuration so we can save it on close */
        private final Configuration cfg;

        /**
         * Loads the Configuration first so that the same instance feeds both the element list and
         * the save on close. The private two-argument constructor exists because a local value
         * cannot be stored before super is called.
         */
        BerriesConfigGui(GuiScreen parent) {
            this(parent, loadConfig());
        }

        private BerriesConfigGui(GuiScreen parent, Configuration cfg) {
            super(parent,
                    buildElements(cfg),
                    BountifulBerriesMod.MOD_ID,
                    false, false,
                    "Bountiful Randomberries Config");
            this.cfg = cfg;
        }

        @Override
        public void func_146281_b() { // onGuiClosed
            // super runs first, then cfg.save writes the edits made through the elements. The
            // following init call reads the saved values back into BerriesConfig's static fields;
            // without it, drops would keep the old numbers until init runs again.
            super.func_146281_b();
            cfg.save();
            // Reload static fields in BerriesConfig
            File f = BerriesConfig.getConfigFile();
            // Skips the reload if BerriesConfig.init has never recorded a file.
            if (f != null) {
                BerriesConfig.init(f);
            }
        }
    }

    // ── helpers ──────────────────────────────────────────────────────────────

    private static Configuration loadConfig() {
        Configuration cfg = new Configuration(BerriesConfig.getConfigFile());
        cfg.load();
        return cfg;
    }

    /** Build the element tree from the three top-level categories. */
    private static List<IConfigElement> buildElements(Configuration cfg) {
        // The three categories are flattened into one list, in drops, xp, bauble order, so their
        // properties appear directly on a single screen rather than under category entries.
        List<IConfigElement> elements = new ArrayList<>();

        elements.addAll(new ConfigElement(cfg.getCategory("drops")).getChildElements());

        elements.addAll(new ConfigElement(cfg.getCategory("xp")).getChildElements());

        elements.addAll(new ConfigElement(cfg.getCategory("bauble")).getChildElements());

        return elements;
    }
}
