// Stand-in for CraftBukkit 1.17.1, which no registry we reach serves.
package org.bukkit.craftbukkit.v1_17_R1.entity;

import net.minecraft.server.level.EntityPlayer;

import standin.StandInPlayer;
import standin.StandInWorld;

/**
 * Creates its handle itself; CraftBukkit passes one.
 */
public class CraftPlayer extends StandInPlayer {
    private final EntityPlayer handle = new EntityPlayer(this);

    public CraftPlayer(StandInWorld world, String name) {
        super(world, name);
    }

    public EntityPlayer getHandle() {
        return handle;
    }
}
