// Stand-in for the Bukkit API, only what Main.java calls.
package org.bukkit.event;

public interface Listener {}
