// Stand-in for Forge's Property: one value of a config file, kept as text.
package net.minecraftforge.common.config;

public class Property {

    private final String name;
    private final char type;
    private final String defaultValue;
    private String value;
    private String comment;
    private boolean changed;

    Property(String name, char type, String value, String defaultValue) {
        this.name = name;
        this.type = type;
        this.value = value;
        this.defaultValue = defaultValue;
    }

    public String getName() {
        return name;
    }

    public String getString() {
        return value;
    }

    /** The value as an int, or the default when the file holds something else. */
    public int getInt() {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return Integer.parseInt(defaultValue);
        }
    }

    /** The value as a double, or the default when the file holds something else. */
    public double getDouble() {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return Double.parseDouble(defaultValue);
        }
    }

    /** Sets a new value, refused when it is not a number of the property's type. */
    public void set(String newValue) {
        try {
            if (type == 'I') {
                Integer.parseInt(newValue);
            } else {
                Double.parseDouble(newValue);
            }
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(name + " takes " + (type == 'I' ? "a whole number" : "a number")
                    + ", not " + newValue);
        }
        changed |= !newValue.equals(value);
        value = newValue;
    }

    public boolean hasChanged() {
        return changed;
    }

    char getType() {
        return type;
    }

    String getComment() {
        return comment;
    }

    void setComment(String comment) {
        this.comment = comment;
    }
}
