/*
 * Reruns BerriesConfig.init on the config file that TestGame.start had the mod write into a fresh
 * temp game folder, as a restart would. All tests share that file and none of them restores it.
 */
package com.jalvaria.bountifulberries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalvaria.bountifulberries.config.BerriesConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** How the config file written at first start is read at the next one. */
public class ConfigRulesTest {

    private static File file;

    @BeforeClass
    public static void startGame() throws Exception {
        TestGame.start();
        file = BerriesConfig.getConfigFile();
    }

    private static List<String> lines() throws Exception {
        return Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
    }

    @Test
    public void aValueEditedInTheFileIsUsedAtTheNextStart() throws Exception {
        List<String> lines = lines();
        // The line must match exactly, indent included; if the written default is not eliteMax=2,
        // indexOf gives -1 and set throws.
        lines.set(lines.indexOf("    I:eliteMax=2"), "    I:eliteMax=9");
        Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        BerriesConfig.init(file);
        assertEquals(9, BerriesConfig.eliteMax);
    }

    @Test
    public void aKeyMissingFromTheFileIsAddedWithItsDefault() throws Exception {
        List<String> lines = lines();
        // Once the file lacks this line, init must write it back.
        lines.remove("    I:grandXpBerryMax=38");
        Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        BerriesConfig.init(file);
        assertTrue(lines().contains("    I:grandXpBerryMax=38"));
    }

    @Test
    public void anUnchangedFileIsNotRewritten() throws Exception {
        // Any past time works here, because a rewrite by init would move the time to now.
        assertTrue(file.setLastModified(1000000000000L));
        BerriesConfig.init(file);
        assertEquals(1000000000000L, file.lastModified());
    }
}
