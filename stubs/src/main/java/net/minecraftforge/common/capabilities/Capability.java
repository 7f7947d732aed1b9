// Stand-in for Forge's Capability: a key for data that another mod attaches to an entity.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
