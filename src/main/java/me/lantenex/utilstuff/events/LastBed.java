/*
 * Records where a player stood on entering a bed, as block coordinates plus the world name, under
 * PlayerLastBed.<uuid> in the CustomData store. This only happens when enable-bed-loc and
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
import org.bukkit.event.player.PlayerBedEnterEvent;

public class LastBed implements Listener {

    UtilStuff plugin;
    public LastBed(UtilStuff plugin) {
        this.plugin = plugin;
    }

    /**
     * Event to save player's last bed location
     * @param e Event
     */
    @EventHandler
    public void onPlayerBedEnter(PlayerBedEnterEvent e){
        Player player = e.getPlayer();
        UUID playerId = player.getUniqueId();
        Location playerubi = player.getLocation();
        if (plugin.getConfig().getBoolean("enable-bed-loc")&&plugin.getConfig().getBoolean("plugin-enable"))
            {
                // Each bed entry overwrites this player's previous values, so only the latest is
                // kept, and save is called once after all four keys are set.
                CustomData.get().set("PlayerLastBed." + playerId + ".x", playerubi.getBlockX());
                CustomData.get().set("PlayerLastBed." + playerId + ".y", playerubi.getBlockY());
                CustomData.get().set("PlayerLastBed." + playerId + ".z", playerubi.getBlockZ());
                CustomData.get().set("PlayerLastBed." + playerId + ".world", playerubi.getWorld().getName());
                CustomData.save();
        }
    }
}
