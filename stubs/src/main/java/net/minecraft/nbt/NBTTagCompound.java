// Stand-in for Minecraft's NBTTagCompound: named boolean and string tags.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {

    private final Map<String, Object> tags = new HashMap<>();

    public void setBoolean(String key, boolean value) {
        tags.put(key, value);
    }

    public void setString(String key, String value) {
        tags.put(key, value);
    }

    /** The boolean tag, or false when absent or of another type (getBoolean). */
    public boolean func_74767_n(String key) {
        return Boolean.TRUE.equals(tags.get(key));
    }

    /** Whether a tag of that name exists (hasKey). */
    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    /** The string tag, or "" when absent or of another type (getString). */
    public String func_74779_i(String key) {
        Object value = tags.get(key);
        return value instanceof String ? (String) value : "";
    }
}
