// Stand-in for the Minecraft 1.17.1 server internals, which no registry we reach serves.
package net.minecraft.server.dedicated;

import net.minecraft.core.IRegistryCustom;

public class DedicatedServer {
    private final IRegistryCustom registries = new IRegistryCustom();

    public IRegistryCustom getCustomRegistry() {
        return registries;
    }
}
