/*
 * Holds the seven berry items as static fields, creates them in register(), then gives them to
 * Forge when the item registry event fires and binds each one's inventory model on the client.
 * register() must run before either event handler, since both read these fields and would
 * otherwise find them still null. The class annotation subscribes the static handlers to the event
 * bus for mod id bountifulrandomberries.
 */
package com.jalvaria.bountifulberries.init;

import com.jalvaria.bountifulberries.bauble.BaubleGummyBerry;
import com.jalvaria.bountifulberries.item.ItemRandomBerry;
import com.jalvaria.bountifulberries.item.ItemXPBerry;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

// Registers all 7 custom berry items into the Forge registry and handles
// client-side model registration for each item.
@Mod.EventBusSubscriber(modid = "bountifulrandomberries")
public class ModItems {

    public static ItemXPBerry     XP_BERRY;
    public static ItemXPBerry     GRAND_XP_BERRY;
    public static ItemRandomBerry RANDOM_BERRY;
    public static ItemRandomBerry SUPER_RANDOM_BERRY;
    public static ItemRandomBerry ULTRA_RANDOM_BERRY;
    public static ItemRandomBerry GOLDEN_RANDOM_BERRY;
    public static BaubleGummyBerry GUMMY_BAUBLEY_BERRY;

    /** Instantiate all items. */
    public static void register() {
        // The boolean picks the Grand variant, which sets the registry name and which configured
        // XP range is used.
        XP_BERRY           = new ItemXPBerry(false);
        GRAND_XP_BERRY     = new ItemXPBerry(true);
        // The tier decides the registry name, and GOLDEN alone also sets the golden flag that
        // raises nutrition and water.
        RANDOM_BERRY       = new ItemRandomBerry(ItemRandomBerry.BerryTier.TIER1);
        SUPER_RANDOM_BERRY = new ItemRandomBerry(ItemRandomBerry.BerryTier.TIER2);
        ULTRA_RANDOM_BERRY = new ItemRandomBerry(ItemRandomBerry.BerryTier.TIER3);
        GOLDEN_RANDOM_BERRY= new ItemRandomBerry(ItemRandomBerry.BerryTier.GOLDEN);
        GUMMY_BAUBLEY_BERRY= new BaubleGummyBerry();
    }

    @SubscribeEvent
    public static void onRegisterItems(RegistryEvent.Register<Item> event) {
        event.getRegistry().register(XP_BERRY);
        event.getRegistry().register(GRAND_XP_BERRY);
        event.getRegistry().register(RANDOM_BERRY);
        event.getRegistry().register(SUPER_RANDOM_BERRY);
        event.getRegistry().register(ULTRA_RANDOM_BERRY);
        event.getRegistry().register(GOLDEN_RANDOM_BERRY);
        event.getRegistry().register(GUMMY_BAUBLEY_BERRY);
    }

    /**
     * Keeps this handler, and its use of the client-only ModelLoader, off a dedicated server.
     */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public static void onModelRegistry(ModelRegistryEvent event) {
        regModel(XP_BERRY);
        regModel(GRAND_XP_BERRY);
        regModel(RANDOM_BERRY);
        regModel(SUPER_RANDOM_BERRY);
        regModel(ULTRA_RANDOM_BERRY);
        regModel(GOLDEN_RANDOM_BERRY);
        regModel(GUMMY_BAUBLEY_BERRY);
    }

    private static void regModel(Item item) {
        // Binds metadata 0 to the model named by the registry name set in ItemBerryBase, with the
        // inventory variant.
        ModelLoader.setCustomModelResourceLocation(
                item, 0,
                new ModelResourceLocation(item.getRegistryName(), "inventory")
        );
    }
}
