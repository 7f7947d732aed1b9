// Stand-in for FML's IConfigElement: an entry of a config screen that the player can change.
package net.minecraftforge.fml.client.config;

public interface IConfigElement {

    String getName();

    Object get();

    void set(Object value);
}
