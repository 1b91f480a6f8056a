/*
 * Handles a player command that makes players invisible, invulnerable and able to fly, and later
 * reverses all three flags together. The number and form of the arguments choose the mode: no
 * argument toggles the sender, a whole number times the sender, a name toggles or times another
 * online player, and "all" toggles or times every online player. Each mode checks its own
 * permission node, and "utilstuff.*" or the disable-permissions config flag overrides it. Both
 * enable-godmode and plugin-enable must be true before anything happens. Timed modes set the flags
 * at once and schedule a synchronous task that clears them later.
 */
package me.lantenex.utilstuff.commands;

import me.lantenex.utilstuff.UtilStuff;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GodMode implements CommandExecutor
{
	/**
	 * Plugin instance whose config is read at each use, so every flag and message key is looked up
	 * on every call rather than cached.
	 */
	UtilStuff plugin;
	
	public GodMode(UtilStuff plugin) 
	{
		this.plugin = plugin;
	}
	/**
	 * Always returns true, so Bukkit never prints the command's usage text, even when no branch
	 * matches or the feature is turned off in config.
	 */
	public boolean onCommand(final CommandSender sender, Command command, String label, final String[] args) 
	{
        if(sender instanceof Player) 
        { 		
		final Player player = (Player) sender;
        // Both other-player messages put the sender's display name in place of %player%. They are
        // built before the enable checks so the target branches below can use them.
        String god_set = plugin.getConfig().getString("GodModeSetOther");
        god_set = god_set.replace("%player%", player.getDisplayName());
        String god_disable = plugin.getConfig().getString("GodModeDisableOther");
        god_disable = god_disable.replace("%player%", player.getDisplayName());
		if(this.plugin.getConfig().getBoolean("enable-godmode") && plugin.getConfig().getBoolean("plugin-enable")) 
		{
			if(args.length == 0) 
			{		
			  if(!player.hasPermission("utilstuff.godmode") && !player.hasPermission("utilstuff.*") && !plugin.getConfig().getBoolean("disable-permissions")) 
			  {
			   player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("NoPermission")));
			   return true;
			  }
			  
			  // Counts as on only when both invulnerable and invisible are set; if just one is
			  // set, the else branch turns all three on rather than off.
			  if(player.isInvulnerable() && player.isInvisible()) 
			  {
				  player.setInvisible(false);
					player.setInvulnerable(false);
					player.setAllowFlight(false);
					if(this.plugin.getConfig().getBoolean("enable-god-messages")) {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("GodModeDisable")));
					} 
			  } 
			  else
			  {
			   player.setInvisible(true);
			   player.setInvulnerable(true);
			   player.setAllowFlight(true);
			   if(this.plugin.getConfig().getBoolean("enable-god-messages")) {
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("GodModeSet")));
			   }
			  } 
		     }
			
			else if (args.length == 1 && intValue(args[0])) 
			{
				// This branch comes before the name branch, so a single numeric argument such as
				// "30" is always read as seconds and never looked up as a player name. It does not
				// toggle: the flags are set on even if they are already on.
				int seconds = Integer.parseInt(args[0]);
								
								if(!player.hasPermission("utilstuff.godmode") && !player.hasPermission("utilstuff.*") && !plugin.getConfig().getBoolean("disable-permissions")) 
								{
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("NoPermission")));
								} 
								else 
								{
									player.setInvulnerable(true);
									player.setInvisible(true);
									player.setAllowFlight(true);
									
									if(this.plugin.getConfig().getBoolean("enable-god-messages")) {
										player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("GodModeSet")));
									}
									// The delay is in server ticks at 20 per second, so "30" gives
									// 600 ticks. The task runs on the main thread and clears all
									// three flags unconditionally.
									Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
										
										public void run() {
											player.setInvisible(false);
											player.setInvulnerable(false);
											player.setAllowFlight(false);
											if(plugin.getConfig().getBoolean("enable-god-messages")) {
												player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GodModeDisable")));
											}
											
										}
									} , 20 * seconds);
									
								}
							}
			else if (args.length == 1 && !args[0].equalsIgnoreCase("all")) 
			{
				// getPlayerExact matches only an online player by full name. The permission check
				// runs first, and a null target then fails the instanceof test, so nothing further
				// happens.
				final Player target = Bukkit.getPlayerExact(args[0]);
	    	 	if(!player.hasPermission("utilstuff.other") && !player.hasPermission("utilstuff.*") && !plugin.getConfig().getBoolean("disable-permissions")) 
	    	 	{
	      		player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("NoPermission")));
		   		return true;
		    	} 
	    	 	else if (target instanceof Player) 
	    	 	{
					// Uses the same two-flag toggle rule as the sender. The target gets the plain
					// GodModeSet or GodModeDisable text, and the sender gets the %player% version.
					if(target.isInvisible() && target.isInvulnerable()) 
					{
						target.setInvisible(false);
						target.setInvulnerable(false);
						target.setAllowFlight(false);
						if(this.plugin.getConfig().getBoolean("enable-god-target-messages"))
						{
							target.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("GodModeDisable")));
						}
						if(this.plugin.getConfig().getBoolean("enable-god-messages")) 
						{
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', god_disable));
						}
		  			} 
					else 
					{
						target.setInvisible(true);
						target.setInvulnerable(true);
						target.setAllowFlight(true);
						if(this.plugin.getConfig().getBoolean("enable-god-target-messages")) 
						{
							target.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("GodModeSet")));
						}
						if(this.plugin.getConfig().getBoolean("enable-god-messages")) 
						{
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', god_set));
						}
		   			}
				}
			}
			else if (args.length == 2 && !args[0].equalsIgnoreCase("all") && intValue(args[1])) 
			{
				// In the timed name form, "all" is excluded here because it has its own timed
				// branch further down.
				final Player target = Bukkit.getPlayerExact(args[0]);
				final int seconds = Integer.parseInt(args[1]);
	    	 	if(!player.hasPermission("utilstuff.other") && !player.hasPermission("utilstuff.*") && !plugin.getConfig().getBoolean("disable-permissions")) 
	    	 	{
	      		player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("NoPermission")));
		   		return true;
		    	} 
	    	 	else if (target instanceof Player) 
	    	 	{
					target.setInvulnerable(true);
					target.setInvisible(true);
					target.setAllowFlight(true);
					if(this.plugin.getConfig().getBoolean("enable-god-target-messages")) 
					{
						target.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("GodModeSet")));
					}
					if(this.plugin.getConfig().getBoolean("enable-god-messages")) 
					{
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', god_set));
					}
				// A final copy is needed because the anonymous task can only capture effectively
				// final locals, and god_disable is reassigned when it is built.
				final String finalGod_disable = god_disable;
			    Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable () 
			    { 

					
					public void run() 
					{
						target.setInvisible(false);
						target.setInvulnerable(false);
						target.setAllowFlight(false);
						if(plugin.getConfig().getBoolean("enable-god-target-messages")) 
						{
							target.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GodModeDisable")));
						}
						if(plugin.getConfig().getBoolean("enable-god-messages")) 
						{
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', finalGod_disable));
						}
					}
				}, 20*seconds);	
				}
			} 
			else if (args.length == 1 && args[0].equalsIgnoreCase("all")) 
			{
				if(!player.hasPermission("utilstuff.all") && !player.hasPermission("utilstuff.*") && !plugin.getConfig().getBoolean("disable-permissions")) 
				{
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("NoPermission")));
					return true;
			 	}
				else 
				{
					// Each online player is toggled on their own by the two-flag rule, so in a
					// mixed group those that are on are turned off and the rest are turned on. The
					// sender gets one GodModeSetAll or GodModeDisableAll message per player.
					for(Player all : Bukkit.getOnlinePlayers()) 
					{
						if(all.isInvisible() && all.isInvulnerable()) 
						{
							all.setInvisible(false);
							all.setInvulnerable(false);
							all.setAllowFlight(false);
							if(plugin.getConfig().getBoolean("enable-god-target-messages")) 
							{
								all.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GodModeDisable")));
							}
							if(plugin.getConfig().getBoolean("enable-god-messages")) 
							{
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GodModeDisableAll")));
							}
						}
						else 
						{
							all.setInvisible(true);
							all.setInvulnerable(true);
							all.setAllowFlight(true);
							if(plugin.getConfig().getBoolean("enable-god-target-messages")) 
							{
								all.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GodModeSet")));
							}
							if(plugin.getConfig().getBoolean("enable-god-messages")) 
							{
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GodModeSetAll")));
							}
						}

						}
					}
			}
			else if (args.length == 2 && args[0].equalsIgnoreCase("all") && intValue(args[1])) 
			{
				int seconds = Integer.parseInt(args[1]);
				if(!player.hasPermission("utilstuff.all") && !player.hasPermission("utilstuff.*") && !plugin.getConfig().getBoolean("disable-permissions")) 
				{
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("NoPermission")));
					return true;
				}
				else
				{
					// Turns every online player on and schedules one removal task per player, all
					// with the same delay. The sender gets GodModeSetAll once per player now and
					// GodModeDisableAll once per player when the tasks run.
					for(Player all : Bukkit.getOnlinePlayers()) 
					{
						all.setInvisible(true);
						all.setInvulnerable(true);
						all.setAllowFlight(true);
						if(plugin.getConfig().getBoolean("enable-god-target-messages")) 
						{
							all.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GodModeSet")));
						}
						if(plugin.getConfig().getBoolean("enable-god-messages")) 
						{
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GodModeSetAll")));
						}
					
					// The enhanced-for variable is effectively final on each pass, so each task
					// captures its own player.
					Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable () {
					
					
						public void run() 
						{
							all.setInvisible(false);
							all.setInvulnerable(false);
							all.setAllowFlight(false);
							if(plugin.getConfig().getBoolean("enable-god-target-messages")) 
							{
								all.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GodModeDisable")));
							}
							if(plugin.getConfig().getBoolean("enable-god-messages")) 
							{
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GodModeDisableAll")));
							}
							
						}
					}, 20 * seconds );
					
					}
				}
			}
		}
        }
        else 
        {
       	 	// Non-player senders such as the console get no chat reply; the ConsoleError text is
       	 	// only printed to standard output.
       	 	System.out.println(plugin.getConfig().getString("ConsoleError"));
        }
		return true;
	}
	/**
	 * Reports whether the string parses as a decimal int. "12" and "-3" pass, while "1.5", "abc"
	 * or values outside the int range fail, and callers then parse the same string again.
	 */
	public static boolean intValue(String number) 
	{
		try 
		{
			Integer.parseInt(number);
			return true;
		} 
		catch(NumberFormatException nfe) 
		{
			return false;
		}
	}
}
