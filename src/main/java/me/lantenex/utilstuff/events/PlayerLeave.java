/*
 * Replaces the quit message with the configured QuitMessage. It checks the same
 * enable-join-quit-message flag as PlayerJoin, so both messages switch on or off together.
 */
package me.lantenex.utilstuff.events;

import me.lantenex.utilstuff.UtilStuff;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerLeave implements Listener {
    UtilStuff plugin;

    public PlayerLeave(UtilStuff plugin) {
        this.plugin = plugin;
    }
    /**
     * Player quit event, quit message management
     * @param e Event
     */
    @EventHandler
    public void onPlayerLeave(PlayerQuitEvent e){
        Player player = e.getPlayer();
        if (plugin.getConfig().getBoolean("enable-join-quit-message")&&plugin.getConfig().getBoolean("plugin-enable")) {
            String quit_message = plugin.getConfig().getString("QuitMessage");
            // %player% is replaced with the display name first, then & colour codes are
            // translated.
            quit_message = quit_message.replace("%player%", player.getDisplayName());
            e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', quit_message));
        }
    }
}
