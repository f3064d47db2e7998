// Stand-in for the Minecraft 1.16.5 server internals, which no registry we reach serves.
package net.minecraft.server.v1_16_R3;

public class ResourceKey<T> {
    private final MinecraftKey location;

    private ResourceKey(MinecraftKey location) {
        this.location = location;
    }

    public static <T> ResourceKey<T> a(ResourceKey<? extends IRegistry<T>> registry, MinecraftKey location) {
        // Drops the registry name.
        return new ResourceKey<>(location);
    }

    public static <T> ResourceKey<IRegistry<T>> a(MinecraftKey registry) {
        return new ResourceKey<>(registry);
    }

    public MinecraftKey a() {
        return location;
    }
}
