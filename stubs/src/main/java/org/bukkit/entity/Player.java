// Stand-in for the Bukkit API, only what Main.java calls.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
    public final Set<String> permissions = new HashSet<String>();
    private final String name;
    private final UUID uniqueId = UUID.randomUUID();
    private Location location = new Location(0, 64, 0);
    private Inventory window;

    public Player(String name) { this.name = name; }

    public String getName() { return name; }
    public String getDisplayName() { return name; }
    public UUID getUniqueId() { return uniqueId; }
    /**
     * Only nodes added with perm count; on Bukkit an unset node falls back to its default, which
     * for undeclared nodes is true for operators.
     */
    public boolean hasPermission(String node) { return permissions.contains(node); }
    public void sendMessage(String message) { Bukkit.server.print("[" + name + "] " + message); }

    public void openInventory(Inventory inventory) { window = inventory; }
    public Inventory getOpenInventory() { return window; }

    public void closeInventory() {
        if (window != null) {
            Bukkit.server.fire(new InventoryCloseEvent(this));
            window = null;
        }
    }

    public Location getLocation() { return location.copy(); }

    // As on a server, a teleport closes the open window.
    public boolean teleport(Location to) {
        closeInventory();
        location = to;
        return true;
    }
}
