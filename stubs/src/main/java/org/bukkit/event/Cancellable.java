// Stand-in for the Spigot API, which no registry we reach serves: only the members the plugin calls.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();

    void setCancelled(boolean cancel);
}
