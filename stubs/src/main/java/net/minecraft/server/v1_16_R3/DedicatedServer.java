// Stand-in for the Minecraft 1.16.5 server internals, which no registry we reach serves.
package net.minecraft.server.v1_16_R3;

public class DedicatedServer {
    private final IRegistryCustom registries = new IRegistryCustom();

    public IRegistryCustom getCustomRegistry() {
        return registries;
    }
}
