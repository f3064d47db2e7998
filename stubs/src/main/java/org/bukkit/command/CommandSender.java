// Stand-in for the Spigot API, which no registry we reach serves: only the members the plugin calls.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
