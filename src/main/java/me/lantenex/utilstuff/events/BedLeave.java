/*
 * Restores a player's health and food to 20 when they leave a bed early in the day, provided both
 * the plugin-enable and enable-bed-cure-feed config flags are on. Exactly one of four branches
 * runs, chosen by which stats are below 20. Each branch may send its own config message when
 * enable-bed-leave-messages is on.
 */
package me.lantenex.utilstuff.events;

import me.lantenex.utilstuff.UtilStuff;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedLeaveEvent;

public class BedLeave implements Listener {

    UtilStuff plugin;

    public BedLeave(UtilStuff plugin) {
        this.plugin = plugin;
    }
    /**
     * Player leave bed events, this will restore hunger and health if enabled in the config.
     * @param e Event
     */
    @EventHandler
    void onPlayerLeaveBed(PlayerBedLeaveEvent e){
        Player player = e.getPlayer();
        if (plugin.getConfig().getBoolean("enable-bed-cure-feed")&&plugin.getConfig().getBoolean("plugin-enable"))
            if (player.getWorld().getTime() >= 0 && player.getWorld().getTime() <= 12500L) {
                String LeaveBedAll = plugin.getConfig().getString("LeaveBedAll");
                assert LeaveBedAll != null;
                // Only this message gets the %player% placeholder replaced; the food, health and
                // no-change messages are sent exactly as stored.
                LeaveBedAll = LeaveBedAll.replace("%player%",player.getDisplayName());
                if (player.getHealth() < 20 && player.getFoodLevel() < 20) {
                    player.setHealth(20);
                    player.setFoodLevel(20);
                    if (plugin.getConfig().getBoolean("enable-bed-leave-messages")) {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', LeaveBedAll));
                    }
                }
                else if (player.getHealth() == 20 && player.getFoodLevel() < 20){
                    player.setFoodLevel(20);
                    if (plugin.getConfig().getBoolean("enable-bed-leave-messages")) {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("LeaveBedFood")));
                    }
                }
                else if (player.getHealth() < 20 && player.getFoodLevel() == 20){
                    player.setHealth(20);
                    if (plugin.getConfig().getBoolean("enable-bed-leave-messages")) {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("LeaveBedHealth")));
                    }
                }
                else {
                    // A health value above 20 matches none of the branches, so nothing is restored
                    // and no message is sent.
                    if (player.getHealth() == 20 && player.getFoodLevel() == 20) {
                        if (plugin.getConfig().getBoolean("enable-bed-leave-messages")) {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("LeaveBed")));
                        }
                    }
                }
            }
    }
}
