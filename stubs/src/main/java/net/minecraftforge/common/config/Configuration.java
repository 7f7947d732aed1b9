// Stand-in for Forge's Configuration: a plain text config file of categories of typed values.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The file reads as:
 * <pre>
 * drops {
 *     # Min berries from Infernal Elite mobs
 *     I:eliteMin=0
 * }
 * </pre>
 * with I: for whole numbers and D: for decimals, and # lines as the comment of the next value.
 */
public class Configuration {

    private final File file;
    /**
     * Categories are kept and written in first-use order; Forge keeps them sorted by name.
     */
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
    }

    /** Reads the file, when there is one. */
    public void load() {
        // A missing file is left missing here; Forge creates it empty.
        if (!file.exists()) {
            return;
        }
        try {
            ConfigCategory category = null;
            StringBuilder comment = new StringBuilder();
            for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String line = raw.trim();
                if (line.endsWith("{")) {
                    category = getCategory(line.substring(0, line.length() - 1).trim());
                } else if (line.equals("}")) {
                    // Any closing brace ends the category, so nested categories are not kept,
                    // unlike Forge.
                    category = null;
                } else if (category != null && line.startsWith("#")) {
                    // Comment lines are kept for the next value here; Forge skips them on load.
                    comment.append(comment.length() > 0 ? "\n" : "").append(line.substring(1).trim());
                } else if (category != null && line.length() > 2 && line.charAt(1) == ':' && line.contains("=")) {
                    int eq = line.indexOf('=');
                    String name = line.substring(2, eq).trim();
                    Property property = new Property(name, line.charAt(0), line.substring(eq + 1), "0");
                    property.setComment(comment.length() > 0 ? comment.toString() : null);
                    category.properties.put(name, property);
                    comment.setLength(0);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    public ConfigCategory getCategory(String name) {
        return categories.computeIfAbsent(name, key -> new ConfigCategory());
    }

    public Property get(String category, String key, int defaultValue, String comment) {
        return get(category, key, 'I', Integer.toString(defaultValue), comment);
    }

    public Property get(String category, String key, double defaultValue, String comment) {
        return get(category, key, 'D', Double.toString(defaultValue), comment);
    }

    /** The value in the file, or a new one holding the default when the file has none. */
    private Property get(String category, String key, char type, String defaultValue, String comment) {
        Map<String, Property> properties = getCategory(category).properties;
        Property old = properties.get(key);
        // Each call makes a new Property, so a changed flag set on the old one is lost; Forge
        // returns the stored one.
        Property property = new Property(key, type, old == null ? defaultValue : old.getString(), defaultValue);
        property.setComment(comment);
        properties.put(key, property);
        changed |= old == null;
        return property;
    }

    /** Whether a value was added or set since the file was read. */
    public boolean hasChanged() {
        if (changed) {
            return true;
        }
        for (ConfigCategory category : categories.values()) {
            for (Property property : category.properties.values()) {
                if (property.hasChanged()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void save() {
        File parent = file.getAbsoluteFile().getParentFile();
        parent.mkdirs();
        try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
            out.println("# Configuration file");
            for (Map.Entry<String, ConfigCategory> category : categories.entrySet()) {
                out.println();
                out.println(category.getKey() + " {");
                for (Property property : category.getValue().properties.values()) {
                    if (property.getComment() != null) {
                        for (String line : property.getComment().split("\n")) {
                            out.println("    # " + line);
                        }
                    }
                    out.println("    " + property.getType() + ":" + property.getName() + "=" + property.getString());
                }
                out.println("}");
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
        changed = false;
    }
}
