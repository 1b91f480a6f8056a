// Stand-in of the Bukkit API, written for this plugin's build and the stand-in server; not the real API.
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
