// Stand-in for the Spigot API, which no registry we reach serves: only the members the plugin calls.
package org.bukkit.event;

// Handlers are kept by the plugin manager of the stand-in host; this only marks an event type.
public class HandlerList {
}
