// Stand-in for FastAsyncWorldEdit, whose API these files use no registry we reach serves.
package com.fastasyncworldedit.core.util;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.world.World;

public class EditSessionBuilder {
    private final World world;

    public EditSessionBuilder(World world) {
        this.world = world;
    }

    // The stand-in keeps no history and lights nothing, so fast mode changes nothing here.
    public EditSessionBuilder fastmode(boolean fastmode) {
        return this;
    }

    public EditSession build() {
        return new EditSession(world);
    }
}
