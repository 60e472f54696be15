// Stand-in for the Bukkit API, only what Main.java calls.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
