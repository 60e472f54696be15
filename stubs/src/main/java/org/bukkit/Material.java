// Stand-in for the Bukkit API, only what Main.java calls.
package org.bukkit;

public enum Material { EMERALD, SKULL_ITEM, STONE, WOOL }
