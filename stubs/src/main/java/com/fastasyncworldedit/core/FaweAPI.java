// Stand-in for FastAsyncWorldEdit, whose API these files use no registry we reach serves.
package com.fastasyncworldedit.core;

import com.sk89q.worldedit.world.World;

public final class FaweAPI {
    public static World getWorld(String worldName) {
        // Any name gives a world here; FastAsyncWorldEdit gives null for an unknown one.
        return () -> worldName;
    }
}
