// Stand-in of the Bukkit API, written for this plugin's build and the stand-in server; not the real API.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class Inventory {
    private final Player holder;

    public Inventory(Player holder) {
        this.holder = holder;
    }

    public Player getHolder() {
        return holder;
    }
}
