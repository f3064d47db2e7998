// Stand-in for the Spigot API, which no registry we reach serves: only the members the plugin calls.
package org.bukkit.event;

public abstract class Event {
    public abstract HandlerList getHandlers();
}
