// Stand-in for Minecraft's client: the object a mod's config screen factory is initialized with.
package net.minecraft.client;

public class Minecraft {
}
