// Stand-in for the Bukkit API, only what Main.java calls.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
    private String owner;

    public boolean setOwner(String owner) {
        this.owner = owner;
        return true;
    }

    @Override
    public String toString() { return super.toString() + (owner == null ? "" : " (head of " + owner + ")"); }
}
