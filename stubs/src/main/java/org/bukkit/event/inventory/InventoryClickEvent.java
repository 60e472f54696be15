// Stand-in for the Bukkit API, only what Main.java calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;

public class InventoryClickEvent {
    private final Player whoClicked;
    private boolean cancelled;

    /**
     * Only the clicker is kept; Bukkit's event also carries the slot, inventory and click type.
     */
    public InventoryClickEvent(Player whoClicked) { this.whoClicked = whoClicked; }

    public Player getWhoClicked() { return whoClicked; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
