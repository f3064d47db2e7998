// Stand-in for the Minecraft 1.17.1 server internals, which no registry we reach serves.
package net.minecraft.resources;

public class MinecraftKey {
    private final String namespace;
    private final String key;

    // "namespace:key", or a key of the minecraft namespace.
    public MinecraftKey(String id) {
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public MinecraftKey(String namespace, String key) {
        this.namespace = namespace;
        this.key = key;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getKey() {
        return key;
    }

    public String toString() {
        return namespace + ":" + key;
    }
}
