// Stand-in for FastAsyncWorldEdit, whose API these files use no registry we reach serves.
package com.sk89q.worldedit.registry;

import java.util.function.Function;

public class NamespacedRegistry<V> {
    private final Function<String, V> lookup;

    public NamespacedRegistry(Function<String, V> lookup) {
        this.lookup = lookup;
    }

    public V get(String key) {
        return lookup.apply(key);
    }
}
