// Stand-in of the Bukkit API, written for this plugin's build and the stand-in server; not the real API.
package org.bukkit;

public class World {
    private final String name;
    private long time;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        // Kept as given; Bukkit's getTime stays below 24000.
        this.time = time;
    }
}
