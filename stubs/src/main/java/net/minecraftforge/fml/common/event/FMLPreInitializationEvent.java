// Stand-in for FML's FMLPreInitializationEvent: the first load step, with the config folder.
package net.minecraftforge.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {

    private final File configDirectory;
    private final String modid;

    public FMLPreInitializationEvent(File configDirectory, String modid) {
        this.configDirectory = configDirectory;
        this.modid = modid;
    }

    /** The mod's config file: {@code <config dir>/<modid>.cfg}. */
    public File getSuggestedConfigurationFile() {
        return new File(configDirectory, modid + ".cfg");
    }
}
