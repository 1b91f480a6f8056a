/*
 * Changes game modes for players, gated by the enable-gamemode and plugin-enable config flags. One
 * argument changes the sender's own mode, a mode plus "all" changes every online player, and a
 * mode plus a name changes one player. Modes are chosen by 0 to 3 or by surv, crea, adve and spec,
 * case-insensitively. Each form has its own permission, skipped by utilstuff.* or
 * disable-permissions. The four replies that name the sender are prepared before any check and
 * used only in the single-target form.
 */
package me.lantenex.utilstuff.commands;

import me.lantenex.utilstuff.UtilStuff;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GameMode implements CommandExecutor {

	UtilStuff plugin;

	public GameMode(UtilStuff plugin) {

		this.plugin = plugin;

	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if (sender instanceof Player) {

			Player player = (Player) sender;

			// The %player% placeholder in each Set...Other text is replaced with the sender's
			// display name before the color codes are translated later.
			String survival = plugin.getConfig().getString("SetSurvivalOther");
			survival = survival.replace("%player%", player.getDisplayName());

			String creative = plugin.getConfig().getString("SetCreativeOther");
			creative = creative.replace("%player%", player.getDisplayName());

			String adventure = plugin.getConfig().getString("SetAdventureOther");
			adventure = adventure.replace("%player%", player.getDisplayName());

			String spectator = plugin.getConfig().getString("SetSpectatorOther");
			spectator = spectator.replace("%player%", player.getDisplayName());

			// When either flag is false the command sends no reply and changes nothing, though the
			// texts above have already been read.
			if (plugin.getConfig().getBoolean("enable-gamemode") && plugin.getConfig().getBoolean("plugin-enable")) {

				if (args.length == 1) {

					if (player.hasPermission("utilstuff.gamemode") || player.hasPermission("utilstuff.*")
							|| plugin.getConfig().getBoolean("disable-permissions")) {

						// An argument outside the eight accepted values matches no branch, and the
						// command ends without a reply.
						if (args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("surv")) {

							player.setGameMode(org.bukkit.GameMode.SURVIVAL);

							// enable-gamemode-messages controls replies to the sender, while
							// enable-gamemode-target-messages (used below) controls texts sent to
							// the players whose mode is changed.
							if (plugin.getConfig().getBoolean("enable-gamemode-messages")) {

								player.sendMessage(ChatColor.translateAlternateColorCodes('&',
										plugin.getConfig().getString("SetSurvival")));

							}

						} else if (args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("crea")) {

							player.setGameMode(org.bukkit.GameMode.CREATIVE);

							if (plugin.getConfig().getBoolean("enable-gamemode-messages")) {

								player.sendMessage(ChatColor.translateAlternateColorCodes('&',
										plugin.getConfig().getString("SetCreative")));

							}

						} else if (args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("adve")) {

							player.setGameMode(org.bukkit.GameMode.ADVENTURE);

							if (plugin.getConfig().getBoolean("enable-gamemode-messages")) {

								player.sendMessage(ChatColor.translateAlternateColorCodes('&',
										plugin.getConfig().getString("SetAdventure")));

							}

						} else if (args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("spec")) {

							player.setGameMode(org.bukkit.GameMode.SPECTATOR);

							if (plugin.getConfig().getBoolean("enable-gamemode-messages")) {

								player.sendMessage(ChatColor.translateAlternateColorCodes('&',
										plugin.getConfig().getString("SetSpectator")));

							}

						}

					} else {

						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								plugin.getConfig().getString("NoPermission")));

					}

				} else if (args.length == 2 && args[1].equalsIgnoreCase("all")) {

					// This branch is tested before the generic two-argument one, so a second
					// argument of "all", in any case, always means every online player and never
					// triggers a name lookup. It needs utilstuff.gamemodeall.
					if (player.hasPermission("utilstuff.gamemodeall") || player.hasPermission("utilstuff.*")
							|| plugin.getConfig().getBoolean("disable-permissions")) {

						if (args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("surv")) {

							// Every online player, the sender included, gets the new mode and, if
							// target messages are enabled, the matching ...All text.
							for (Player all : Bukkit.getOnlinePlayers()) {

								all.setGameMode(org.bukkit.GameMode.SURVIVAL);

								if (plugin.getConfig().getBoolean("enable-gamemode-target-messages")) {

									all.sendMessage(ChatColor.translateAlternateColorCodes('&',
											plugin.getConfig().getString("SetSurvivalAll")));

								}

							}

						} else if (args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("crea")) {

							for (Player all : Bukkit.getOnlinePlayers()) {

								all.setGameMode(org.bukkit.GameMode.CREATIVE);

								if (plugin.getConfig().getBoolean("enable-gamemode-target-messages")) {

									all.sendMessage(ChatColor.translateAlternateColorCodes('&',
											plugin.getConfig().getString("SetCreativeAll")));

								}

							}

						} else if (args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("adve")) {

							for (Player all : Bukkit.getOnlinePlayers()) {

								all.setGameMode(org.bukkit.GameMode.ADVENTURE);

								if (plugin.getConfig().getBoolean("enable-gamemode-target-messages")) {

									all.sendMessage(ChatColor.translateAlternateColorCodes('&',
											plugin.getConfig().getString("SetAdventureAll")));

								}

							}

						} else if (args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("spec")) {

							for (Player all : Bukkit.getOnlinePlayers()) {

								all.setGameMode(org.bukkit.GameMode.SPECTATOR);

								if (plugin.getConfig().getBoolean("enable-gamemode-target-messages")) {

									all.sendMessage(ChatColor.translateAlternateColorCodes('&',
											plugin.getConfig().getString("SetSpectatorAll")));

								}

							}

						}

					} else {

						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								plugin.getConfig().getString("NoPermission")));

					}

				} else if (args.length == 2) {

					// utilstuff.gamemodeother is checked before the name lookup, so a player
					// without it gets NoPermission even for an unknown name.
					if (player.hasPermission("utilstuff.gamemodeother") || player.hasPermission("utilstuff.*")
							|| plugin.getConfig().getBoolean("disable-permissions")) {

						// The lookup result is null for an offline or unknown name, which gets the
						// NoTarget reply.
						Player target = Bukkit.getPlayerExact(args[1]);

						if (target == null) {

							player.sendMessage(ChatColor.translateAlternateColorCodes('&',
									plugin.getConfig().getString("NoTarget")));

						} else if (args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("surv")) {

							// The target receives the same SetSurvival text used for self changes,
							// and the sender gets the prepared survival reply. In the same way,
							// args "1" plus a name set that player to CREATIVE and send them
							// SetCreative.
							target.setGameMode(org.bukkit.GameMode.SURVIVAL);

							if (plugin.getConfig().getBoolean("enable-gamemode-target-messages")) {

								target.sendMessage(ChatColor.translateAlternateColorCodes('&',
										plugin.getConfig().getString("SetSurvival")));

							}
							if (plugin.getConfig().getBoolean("enable-gamemode-messages")) {

								player.sendMessage(ChatColor.translateAlternateColorCodes('&', survival));

							}

						} else if (args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("crea")) {

							target.setGameMode(org.bukkit.GameMode.CREATIVE);

							if (plugin.getConfig().getBoolean("enable-gamemode-target-messages")) {

								target.sendMessage(ChatColor.translateAlternateColorCodes('&',
										plugin.getConfig().getString("SetCreative")));

							}
							if (plugin.getConfig().getBoolean("enable-gamemode-messages")) {

								player.sendMessage(ChatColor.translateAlternateColorCodes('&', creative));

							}

						} else if (args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("adve")) {

							target.setGameMode(org.bukkit.GameMode.ADVENTURE);

							if (plugin.getConfig().getBoolean("enable-gamemode-target-messages")) {

								target.sendMessage(ChatColor.translateAlternateColorCodes('&',
										plugin.getConfig().getString("SetAdventure")));

							}
							if (plugin.getConfig().getBoolean("enable-gamemode-messages")) {

								player.sendMessage(ChatColor.translateAlternateColorCodes('&', adventure));

							}

						} else if (args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("spec")) {

							target.setGameMode(org.bukkit.GameMode.SPECTATOR);

							if (plugin.getConfig().getBoolean("enable-gamemode-target-messages")) {

								target.sendMessage(ChatColor.translateAlternateColorCodes('&',
										plugin.getConfig().getString("SetSpectator")));

							}
							if (plugin.getConfig().getBoolean("enable-gamemode-messages")) {

								player.sendMessage(ChatColor.translateAlternateColorCodes('&', spectator));

							}

						}

					} else {

						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								plugin.getConfig().getString("NoPermission")));

					}

				}

			}

		} else {

			// Non-player senders get only the ConsoleError text on standard output.
			System.out.println(plugin.getConfig().getString("ConsoleError"));

		}

		// Always true, so argument counts other than one or two end with no reply and no Bukkit
		// usage text.
		return true;

	}

}
