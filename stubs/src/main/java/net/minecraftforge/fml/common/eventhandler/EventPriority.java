// Stand-in for Forge's EventPriority, declared from first to last called.
package net.minecraftforge.fml.common.eventhandler;

public enum EventPriority {
    NORMAL,
    LOW
}
