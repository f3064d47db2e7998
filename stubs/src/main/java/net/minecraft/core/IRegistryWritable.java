// Stand-in for the Minecraft 1.17.1 server internals, which no registry we reach serves.
package net.minecraft.core;

import net.minecraft.resources.MinecraftKey;
import net.minecraft.resources.ResourceKey;

import java.util.HashMap;
import java.util.Map;

import com.mojang.serialization.Lifecycle;

public class IRegistryWritable<T> extends IRegistry<T> {
    private final Map<String, T> values = new HashMap<>();
    private final Map<T, MinecraftKey> keys = new HashMap<>();

    /**
     * The lifecycle is ignored here, whereas Minecraft's registry keeps one for each entry.
     */
    public <V extends T> V a(ResourceKey<T> key, V value, Lifecycle lifecycle) {
        values.put(key.a().toString(), value);
        keys.put(value, key.a());
        return value;
    }

    public T a(ResourceKey<T> key) {
        return get(key.a());
    }

    public T get(MinecraftKey key) {
        return values.get(key.toString());
    }

    public MinecraftKey getKey(T value) {
        return keys.get(value);
    }
}
