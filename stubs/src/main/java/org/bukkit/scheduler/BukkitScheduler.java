// Stand-in of the Bukkit API, written for this plugin's build and the stand-in server; not the real API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** Runs tasks after a delay counted in ticks; the server advances the ticks. */
public class BukkitScheduler {
    private record Task(long tick, Runnable runnable) {
    }

    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;
    private int lastId;

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        tasks.add(new Task(currentTick + Math.max(1, delay), task));
        return ++lastId;
    }

    /** Moves time on by the given number of ticks, running each task when its tick comes. */
    public void advance(long ticks) {
        for (long i = 0; i < ticks; i++) {
            currentTick++;
            List<Task> due = new ArrayList<>();
            tasks.removeIf(task -> task.tick() <= currentTick && due.add(task));
            due.forEach(task -> task.runnable().run());
        }
    }
}
