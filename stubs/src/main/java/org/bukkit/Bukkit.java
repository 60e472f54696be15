// Stand-in for the Bukkit API, only what Main.java calls.
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Bukkit {
    public static Server server;

    // The stand-in server is its own scheduler and plugin manager.
    public static Server getScheduler() { return server; }
    public static Server getPluginManager() { return server; }
    public static Collection<Player> getOnlinePlayers() { return server.players.values(); }
    public static CommandSender getConsoleSender() { return server.console; }
    public static Logger getLogger() { return Logger.getLogger("Minecraft"); }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        server.dispatch(sender, commandLine);
        return true;
    }

    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(size, title);
    }
}
