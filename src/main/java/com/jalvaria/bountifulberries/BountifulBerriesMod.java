package com.jalvaria.bountifulberries;

import com.jalvaria.bountifulberries.config.BerriesConfig;
import com.jalvaria.bountifulberries.handler.BerriesDropHandler;
import com.jalvaria.bountifulberries.init.ModItems;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * BountifulBerries - Mob Tier Berry Drops
 *
 * Mobs drop berries based on their tier status (read from mod NBT):
 *   - GoldenBlight:                                    Grand XP Berry, Super, Ultra, Golden
 *   - ScalingHealth Blight:                            XP Berry, Grand XP Berry, Random, Super, Ultra
 *   - InfernalMobsMod Elite (1-5 entries):             XP Berry, Random
 *   - InfernalMobsMod Ultra (6-10 entries):            XP Berry, Grand XP Berry, Random, Super
 *   - InfernalMobsMod Infernal (11+ entries):          Grand XP Berry, Super, Ultra
 *   - Normal mobs:                                     nothing
 *
 * Looting enchantment increases the max berry count (min to max + lootingLevel).
 * Rolls a single quantity, then distributes it across item stacks of the
 * berry types listed above for the tier.
 *
 * Config drop ranges (min / max) per tier are in the mod's config file.
 */
@Mod(
        modid = BountifulBerriesMod.MOD_ID,
        name = BountifulBerriesMod.MOD_NAME,
        version = BountifulBerriesMod.VERSION,
        guiFactory = "com.jalvaria.bountifulberries.client.BerriesGuiFactory",
        dependencies =
                "after:scalinghealth;"
                        + "after:goldenblight;"
                        + "required-after:baubles;"
                        + "after:infernalmobs;"
                        + "after:simpledifficulty"
)
public class BountifulBerriesMod {

    /**
     * MOD_ID is also the registry namespace, the key prefix for the bauble, the logger name and
     * the config screen id. Changing it renames every registered item.
     */
    public static final String MOD_ID   = "bountifulrandomberries";
    public static final String MOD_NAME = "Bountiful Randomberries";
    public static final String VERSION  = "1.0.3";

    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    @Mod.Instance(MOD_ID)
    public static BountifulBerriesMod instance;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Config must load before the drop handler exists, because the handler reads these static
        // fields on every kill. init also stores the file that the config screen reloads from
        // after saving.
        BerriesConfig.init(event.getSuggestedConfigurationFile());
        ModItems.register();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // The handler is registered only in init, after preInit has loaded config and registered
        // the items its pools refer to.
        MinecraftForge.EVENT_BUS.register(new BerriesDropHandler());
    }
}
