/*
 * Runs the Bukkit event handlers for a spleef round, keyed on the plugin's shared inGame list of
 * player names. Snowballs thrown by listed players are replaced right after launch. One tick after
 * a snowball lands, the first clay block in a five-block column at its landing point is removed.
 * Players who quit, or who drop below height 230 in the world "arena", leave the list. When only
 * one player is left, the plugin either ends the game or resets it, chosen by timeToDraw.
 */
package de.GarbeRo.Spleef;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

public class EventListener implements Listener{

	private Main plugin = null;
	
	public EventListener(Main plugin)
	{
		this.plugin = plugin;
		// Registering inside the constructor means that creating the listener is all it takes to
		// make its handlers active.
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		
	}
	
	@EventHandler
	public void onLeave(PlayerQuitEvent e)
	{
		Player p = e.getPlayer();
		if (this.plugin.inGame.contains(p.getName()))
		{
			// The same timeToDraw > -1 test is used again below, to choose between endGame and
			// resetting the last player.
			if(plugin.timeToDraw > -1)
			{
				plugin.teleport(p);
			}else
			{
				plugin.reset(p);
			}
			// The name is removed only after teleport or reset, so the size check below counts the
			// remaining players. With players [A, B], B quitting leaves [A], and index 0 is A.
			this.plugin.inGame.remove(p.getName());
			this.plugin.toMessage.remove(p.getName());	
			if(this.plugin.inGame.size() == 1)
			{
				if(plugin.timeToDraw > -1)
				{
					plugin.endGame(plugin.inGame.get(0));
				}else
				{
					plugin.reset(this.plugin.getServer().getPlayer(this.plugin.inGame.get(0)));
					
					this.plugin.getServer().getPlayer(this.plugin.inGame.get(0)).sendMessage(ChatColor.AQUA + "[PizzaSpleef] "+ ChatColor.RED + 
							plugin.getConfig().getString(this.plugin.getDescription().getName() + ".messages.someOneLeft"));
					this.plugin.reset = true;
				}
				
			}
		}
	}

	@EventHandler
	public void snowballHitBlock(ProjectileHitEvent e)
	{
		if(e.getEntity().getShooter() instanceof Player)
		{
			Player p = (Player) e.getEntity().getShooter();

			if(plugin.inGame.contains(p.getName()))
			{
				if(e.getEntityType() == EntityType.SNOWBALL)
				{
					// The block check runs one tick after the hit. The Runnable reads the
					// projectile's location from e at that point.
					plugin.getServer().getScheduler().runTaskLater(plugin, new Runnable(){

						@Override
						public void run() {
							// Removes the first clay block found from two above down to two below the impact point
							Location l = e.getEntity().getLocation();
							// Checks y+2, y+1, y, y-1 and y-2 in that order and clears only the
							// first stained or hard clay block it finds.
							Block b = e.getEntity().getWorld().getBlockAt(new Location(e.getEntity().getWorld(), l.getX(), l.getY()+2, l.getZ()));
							if(b.getType() == Material.STAINED_CLAY | b.getType() == Material.HARD_CLAY)
							{
								b.setType(Material.AIR);
							}else
							{
								b = e.getEntity().getWorld().getBlockAt(new Location(e.getEntity().getWorld(), l.getX(), l.getY()+1, l.getZ()));
								if(b.getType() == Material.STAINED_CLAY | b.getType() == Material.HARD_CLAY)
								{
									b.setType(Material.AIR);
								}else
								{
									b = e.getEntity().getWorld().getBlockAt(new Location(e.getEntity().getWorld(), l.getX(), l.getY(), l.getZ()));
									if(b.getType() == Material.STAINED_CLAY | b.getType() == Material.HARD_CLAY)
									{
										b.setType(Material.AIR);
									}else
									{
										b = e.getEntity().getWorld().getBlockAt(new Location(e.getEntity().getWorld(), l.getX(), l.getY()-1, l.getZ()));
										if(b.getType() == Material.STAINED_CLAY | b.getType() == Material.HARD_CLAY)
										{
											b.setType(Material.AIR);
										}else
										{
											b = e.getEntity().getWorld().getBlockAt(new Location(e.getEntity().getWorld(), l.getX(), l.getY()-2, l.getZ()));
											if(b.getType() == Material.STAINED_CLAY | b.getType() == Material.HARD_CLAY)
											{
												b.setType(Material.AIR);
											}
										}
									}
								}
							}
							// b holds the last block checked: the cleared block, or the y-2 block
							// if none of the five was clay.
							b.getState().update(true);
							
						}
						
					}, 1);
				}
			}
			
		}	
	}
	
	@EventHandler
	public void onShoot(ProjectileLaunchEvent e)
	{
		if(e.getEntity().getType() == EntityType.SNOWBALL)
		{
			if(e.getEntity().getShooter() instanceof Player)
			{
				Player p = (Player) e.getEntity().getShooter();
				if(plugin.inGame.contains(p.getName()))
				{
					// Scheduling adds one snowball on the next tick for each throw, so the
					// player's snowball count stays the same.
					plugin.getServer().getScheduler().runTask(plugin, new Runnable(){

						@Override
						public void run() {
							p.getInventory().addItem(new ItemStack(Material.SNOW_BALL));
						}
						
					});
					
				}
			}	
		}
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent e)
	{
		if(plugin.inGame.contains(e.getPlayer().getName()) && e.getPlayer().getWorld().getName().equals("arena"))
		{
			if(e.getPlayer().getLocation().getY()<230)
			{
				System.out.println(plugin.inGame.size());
				// With more than two players left, the one who fell is teleported and dropped from
				// the list.
				if(plugin.inGame.size() >2)
				{
					plugin.teleport(e.getPlayer());
					plugin.inGame.remove(e.getPlayer().getName());
				}else
				{
					// With [A, B], when B falls the list becomes [A] and A is the winner. B is
					// then added back, giving [A, B], before endGame("A") is called.
					plugin.inGame.remove(e.getPlayer().getName());
					String winner = plugin.inGame.get(0);
					plugin.inGame.add(e.getPlayer().getName());
					plugin.endGame(winner);
				}
			}
		}
	}
	
}
