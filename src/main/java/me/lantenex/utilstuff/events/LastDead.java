/*
 * Records a player's death position as block coordinates plus the world name, under
 * PlayerLastDead.<uuid> in the CustomData store. This only happens when enable-death-loc and
 * plugin-enable are both on.
 */
package me.lantenex.utilstuff.events;

import java.util.UUID;

import me.lantenex.utilstuff.UtilStuff;
import me.lantenex.utilstuff.files.CustomData;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class LastDead implements Listener {

    UtilStuff plugin;
    public LastDead(UtilStuff plugin) {
        this.plugin = plugin;
    }

    /**
     * Event to save player's last death location
     * @param e Event
     */
    @EventHandler
    public void onPlayerDead(PlayerDeathEvent e){
        Player player = e.getEntity();
        UUID playerId = player.getUniqueId();
        Location playerubi = player.getLocation();
        if (plugin.getConfig().getBoolean("enable-death-loc")&&plugin.getConfig().getBoolean("plugin-enable"))
        {
            // The block getters floor the position to whole blocks. Each death overwrites this
            // player's previous entry, and save runs once after all four keys are set.
            CustomData.get().set("PlayerLastDead." + playerId + ".x", playerubi.getBlockX());
            CustomData.get().set("PlayerLastDead." + playerId + ".y", playerubi.getBlockY());
            CustomData.get().set("PlayerLastDead." + playerId + ".z", playerubi.getBlockZ());
            CustomData.get().set("PlayerLastDead." + playerId + ".world", playerubi.getWorld().getName());
            CustomData.save();
        }
    }
}
