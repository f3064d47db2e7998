// Stand-in for the Minecraft 1.17.1 server internals, which no registry we reach serves.
package net.minecraft.network.protocol;

public interface Packet {
}
