// Stand-in for the Bukkit API, only what Main.java calls.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
    private final ItemStack[] slots;
    private final String title;

    /**
     * Any size is taken; Bukkit's createInventory refuses sizes that are not a multiple of nine.
     */
    public Inventory(int size, String title) {
        slots = new ItemStack[size];
        this.title = title;
    }

    public String getName() { return title; }
    public int getSize() { return slots.length; }
    public ItemStack getItem(int slot) { return slots[slot]; }
    public void setItem(int slot, ItemStack item) { slots[slot] = item; }
    public void clear() { Arrays.fill(slots, null); }
}
