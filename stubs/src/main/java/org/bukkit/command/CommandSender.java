// Stand-in for the Bukkit API, only what Main.java calls.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    // The console holds every node.
    default boolean hasPermission(String node) { return true; }
}
