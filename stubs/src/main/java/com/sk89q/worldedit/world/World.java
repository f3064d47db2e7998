// Stand-in for FastAsyncWorldEdit, whose API these files use no registry we reach serves.
package com.sk89q.worldedit.world;

public interface World {
    String getName();
}
