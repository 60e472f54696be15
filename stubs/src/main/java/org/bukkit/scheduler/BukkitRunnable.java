// Stand-in for the Bukkit API, only what Main.java calls.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private int taskId = -1;

    public int getTaskId() { return taskId; }

    /**
     * Scheduling twice is allowed here; Bukkit throws IllegalStateException.
     */
    public BukkitRunnable runTaskTimer(JavaPlugin plugin, long delay, long period) {
        taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, this, delay, period);
        return this;
    }
}
