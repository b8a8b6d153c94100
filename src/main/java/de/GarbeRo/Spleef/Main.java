/*
 * Runs one spleef-style minigame: a flat world named "arena" is built from block entries in
 * arena.yml, players queue with /ps join, a 30-second countdown begins when a second player joins,
 * and a 120-second match follows until endGame is called with a winner or the timer runs out.
 * Fields carry the shared state: inGame holds queued or playing names, timeToDraw tells idle (-1),
 * disabled (-2) and running (seconds left) apart, and t holds whichever repeating task is active.
 * Each player's return location, xp and level are stored under their name in the plugin config,
 * while inventories stay in memory in inv. The flow is startCountdown, then startGame, then
 * endGame, with teleport and setInventory undoing what startGame changed.
 */
package de.GarbeRo.Spleef;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Difficulty;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

public class Main extends JavaPlugin{
	
	/**
	 * Registers the message texts under <plugin name>.messages so every lookup elsewhere finds a
	 * value; keys already present in config.yml keep their edited text, because defaults only fill
	 * in what is missing.
	 */
	@Override
	public void onLoad(){
		super.onLoad();
		// Reading the file first means the defaults added below are merged into the config on disk
		// rather than into an empty one.
		this.reloadConfig();
		this.getConfig().options().header("Written by ExampleAuthor, take care whatever you do!");
		this.getConfig().addDefault(getDescription().getName() + ".messages.noConsoleSup", "This command is not for use with the console!");
		this.getConfig().addDefault(getDescription().getName() + ".messages.thePlugin", "The plugin:");
		this.getConfig().addDefault(getDescription().getName() + ".messages.isWrittenBy", "is written by:");
		this.getConfig().addDefault(getDescription().getName() + ".messages.gameIsRunning", "The game is currently running!");
		
		this.getConfig().addDefault(getDescription().getName() + ".messages.noPermission", "I´m sorry but you dont have the permission to perform this command!");
		this.getConfig().addDefault(getDescription().getName() + ".messages.notInGame", "I´m sorry but you are not in a game!");
		
		this.getConfig().addDefault(getDescription().getName() + ".messages.winnerIs", "Thank you for playing, the winner is:");
		this.getConfig().addDefault(getDescription().getName() + ".messages.congratulation", "Congratulations, you won the match! Good job :)");
		this.getConfig().addDefault(getDescription().getName() + ".messages.gameIsFull", "The player limit in this game is reached, try again in a few minutes :)");
		this.getConfig().addDefault(getDescription().getName() + ".messages.gameSoon", "You joined the queue, as soon as your XP-bar shows 0 the game will begin");
		this.getConfig().addDefault(getDescription().getName() + ".messages.gameStarts", "Your match begins, lets fight!");
		this.getConfig().addDefault(getDescription().getName() + ".messages.someOneLeft", "You are back in queue, someone left the game and you need to be at least 2 players!");
		this.getConfig().addDefault(getDescription().getName() + ".messages.succesWaiting", "You are in queue, you need to be at least 2 players to play!");
		this.getConfig().addDefault(getDescription().getName() + ".messages.enabled", "You enabled PizzaSpleef succesfully!");
		this.getConfig().addDefault(getDescription().getName() + ".messages.disabled", "You disabled PizzaSpleef succesfully!");
		this.getConfig().addDefault(getDescription().getName() + ".messages.newGame", "A new PizzaSpleef match opened, come and join with \"/ps join\"!");
		this.getConfig().addDefault(getDescription().getName() + ".messages.noOneWins", "Time is up, no one has won the match!");
		this.getConfig().addDefault(getDescription().getName() + ".messages.leave", "You successfully left the match queue!");
		this.getConfig().addDefault(getDescription().getName() + ".messages.at120IsDraw", "You have 120 sec to win until no one wins!");
		
		// Without copyDefaults the defaults would only answer lookups and never be written out by
		// saveConfig.
		this.getConfig().options().copyDefaults(true);
		
		this.saveConfig();
	}
	
	
	/**
	 * Registers the listener, copies the bundled arena.yml into the data folder when the file is
	 * absent or the arenaLoaded flag is missing or false, and then builds the arena world.
	 */
	@Override
	public void onEnable(){
		super.onEnable();
		
		new EventListener(this);
		
		System.out.println(this.getConfig().getString(getDescription().getName() + ".messages.thePlugin") + " Pizza Spleef " + this.getConfig().getString(getDescription().getName() + ".messages.isWrittenBy") + " (c) ExampleAuthor");
		System.out.println("Youtube: creator-channel.example");
		
		File arena = new File(this.getDataFolder(), "arena.yml");
		if(!arena.exists() | !this.getConfig().contains(getDescription().getName() + ".arenaLoaded") | !this.getConfig().getBoolean(getDescription().getName() + ".arenaLoaded")){
			// The flag is set to true before copying and set back to false in either catch, so a
			// failed copy is tried again on the next enable.
			getConfig().set(getDescription().getName() + ".arenaLoaded", true);
			InputStream is = null;
			  OutputStream os = null;
			    try {
			        is = Main.class.getResourceAsStream("arena.yml");
			        os = new FileOutputStream(new File(this.getDataFolder(), "arena.yml"));
			        byte[] buffer = new byte[1024];
			        int length;
			        // Copies in 1 KB chunks; read returns -1 at end of stream, which stops the
			        // loop.
			        while ((length = is.read(buffer)) > 0){
			            os.write(buffer, 0, length);
			        }
			    } catch (FileNotFoundException e) {
			    	this.getConfig().set(getDescription().getName() + ".arenaLoaded", false);
				} catch (IOException e) {
					this.getConfig().set(getDescription().getName() + ".arenaLoaded", false);
				}
			    try {
					is.close();
				} catch (IOException e) {}
			    try {
					os.close();
				} catch (IOException e) {}
			  
		}
		
		
		
			// Persists the arenaLoaded flag whichever way the copy went.
			this.saveConfig();
			
			createArena();
		
	}
	@Override
	public void onDisable(){
		super.onDisable();
		for(String name : inGame){
			teleport(getServer().getPlayer(name));
		}
		inGame = new ArrayList<String>();
	}
	
	/**
	 * Inventory contents captured in startGame, keyed by player name; startCountdown creates a
	 * fresh map and setInventory removes each entry as it restores it.
	 */
	HashMap<String, ItemStack[]> inv;
	String winner;
	
	/**
	 * Creates or loads the flat "arena" world, fixes time, weather, difficulty and monster limit,
	 * then on a scheduled task places every block listed in arena.yml around spawn (0, 230, 0).
	 */
	public void createArena(){
		getServer().createWorld(new WorldCreator("arena").environment(World.Environment.NORMAL).type(WorldType.FLAT).generateStructures(false)).save();
		final World w = getServer().getWorld("arena");
		w.setSpawnLocation(0, 230, 0);
		w.setTime(0);
		w.setStorm(false);
		w.setDifficulty(Difficulty.HARD);
		w.setThundering(false);
		w.setMonsterSpawnLimit(0);
		final Location l = w.getSpawnLocation();
		File f = new File(this.getDataFolder(), "arena.yml");
		final FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
		
		getServer().getScheduler().runTask(this, new Runnable() {
			
			@Override
			public void run() {
				for(int block = 0; block < cfg.getInt("blockCount"); block++){
					// Entries are centred on spawn by subtracting half the width and lifted by
					// spawn Y minus 2; for example X=10 with xWidth=20 gives x=0, and Y=3 gives
					// 3+230-2=231.
					Location loc = new Location(l.getWorld(),cfg.getDouble(block + ".X") - (cfg.getDouble("xWidth") / 2.0d),cfg.getDouble(block + ".Y") + l.getY() - 2,cfg.getDouble(block + ".Z") - (cfg.getDouble("zWidth") / 2.0d));
					// The target chunk is loaded before the block is changed.
					if(!w.getChunkAt(loc).isLoaded()){
						w.getChunkAt(loc).load();
					}
					
					w.getBlockAt(loc).setType(Material.getMaterial(cfg.getString(block + ".type")));
					// The stored data value is only applied when the placed type is not air.
					if(w.getBlockAt(loc).getType() != Material.AIR){
						w.getBlockAt(loc).setData((byte) cfg.getInt(block + ".data"));
						
					}
					w.getBlockAt(loc).getState().update();
					
				}
				
				// The spawn moves only after the blocks are placed, so startGame teleports players
				// to (-4, 233, 7).
				w.setSpawnLocation(-4, 233, 7);
				
			}
		});
	}

	
	
		/**
		 * Names of queued or playing players, in join order; leave removes a name and endGame
		 * replaces the list.
		 */
		public List<String> inGame = new ArrayList<String>();
		/**
		 * Snapshot of who played, taken in startGame, so endGame can still message them after
		 * inGame is cleared.
		 */
		public List<String> toMessage = new ArrayList<String>();
	    // -1: no match running, -2: disabled by an admin, otherwise seconds left in the match
	    int timeToDraw = -1;
	    /**
	     * The one repeating task in use; startGame cancels the countdown task here before storing
	     * the match timer.
	     */
	    BukkitTask t;
	    
	    /**
	     * Keeps a third or later join from starting a second countdown.
	     */
	    boolean countdownStarted = false;
	    
	    int countdown;
	    
	  /**
	   * Called from join when a second player queues: rebuilds the arena, stores each already
	   * queued player's xp and level in the config, zeroes their xp bar, then ticks every 20 ticks
	   * with no delay.
	   */
	  public void startCountdown(){
		  countdownStarted = true;
		  createArena();
		  for(String name : inGame){
				Player p = getServer().getPlayer(name);
				this.getConfig().set(getDescription().getName() + "." + p.getName() + ".xp", p.getExp());
	 			this.getConfig().set(getDescription().getName() + "." + p.getName() + ".level", p.getLevel());
	 			p.setExp(0);
	 			p.sendMessage(ChatColor.AQUA + "[PizzaSpleef] " + ChatColor.GREEN + this.getConfig().getString(getDescription().getName() + ".messages.gameSoon"));
	 	   }
		  	this.saveConfig();
			inv = new HashMap<>();
			countdown = 30;
			t = getServer().getScheduler().runTaskTimer(this, new Runnable() {
				
				@Override
				public void run() {
					// Set by leave when only one player stays queued; the task clears the flag and
					// cancels itself so the queue waits for a new join.
					if(reset){
						countdownStarted = false;
						reset = false;
						t.cancel();
						return;
					}
					for(String name : inGame){
						getServer().getPlayer(name).setLevel(countdown);
					}
					// Trace: run 1 shows 30 and leaves 29, run k shows 31-k, and on run 31
					// countdown becomes -1 and startGame is called, about 30 seconds after the
					// first run.
					countdown--;
					if(countdown < 0){
						startGame();
					}
					
				}
			}, 0l, 20l);
	  }
	
	  /**
	   * Restores the xp and level saved at queue time and deletes those keys; used when a player
	   * leaves before a match starts.
	   */
	  public void reset(Player p){
		  p.setExp((float)this.getConfig().getDouble(getDescription().getName() + "." + p.getName() + ".xp"));
	      p.setLevel(this.getConfig().getInt(getDescription().getName() + "." + p.getName() + ".level"));
	      
	   	  this.getConfig().set(getDescription().getName() + "." + p.getName() + ".xp", null);
		  this.getConfig().set(getDescription().getName() + "." + p.getName() + ".level", null);
		  
		  this.saveConfig();
	  }
	  
	/**
	 * Undoes startGame for one player: teleports to the saved world and coordinates, restores xp
	 * and level, deletes all six saved keys, then restores the inventory.
	 */
	public void teleport(Player p){
		 
		 // getPlayer yields null for a player who is not online, so such names are skipped.
		 if(p == null || p.getName().equals("")){
			 return;
		 }
		 String world = this.getConfig().getString(getDescription().getName() + "." + p.getName() + ".world");
    	 double x = this.getConfig().getDouble(getDescription().getName() +  "." + p.getName() + ".x");
    	 double y = this.getConfig().getDouble(getDescription().getName() +  "." + p.getName() + ".y");
    	 double z = this.getConfig().getDouble(getDescription().getName() +  "." + p.getName() + ".z");
    	 p.teleport(new Location(getServer().getWorld(world),x,y,z));
    	 
    	 p.setExp((float)this.getConfig().getDouble(getDescription().getName() + "." + p.getName() + ".xp"));
    	 p.setLevel(this.getConfig().getInt(getDescription().getName() + "." + p.getName() + ".level"));
    	 
    	 this.getConfig().set(getDescription().getName() + "." + p.getName() + ".world", null);
		 this.getConfig().set(getDescription().getName() +  "." + p.getName() + ".x", null);
		 this.getConfig().set(getDescription().getName() +  "." + p.getName() + ".y", null);
		 this.getConfig().set(getDescription().getName() +  "." + p.getName() + ".z", null);
		 this.getConfig().set(getDescription().getName() + "." + p.getName() + ".xp", null);
		 this.getConfig().set(getDescription().getName() + "." + p.getName() + ".level", null);
		 this.saveConfig();
		 
		 setInventory(p);
		 
	
	 }
	
	/**
	 * Does nothing when no map exists yet or the player has no snapshot, so a second call for the
	 * same player is harmless.
	 */
	public void setInventory(Player p){
		if(inv == null || !inv.containsKey(p.getName())){
			 return;
		 }
		
		 getServer().getPlayer(p.getName()).getInventory().clear();
		 getServer().getPlayer(p.getName()).getInventory().setContents(inv.get(p.getName()));
		 // Removing the entry keeps a later call from handing the same items out again.
		 inv.remove(p.getName());
		
	}
	
	    /**
	     * Signal from leave to the countdown task; read and cleared only inside that task.
	     */
	    boolean reset;
	
	public void startGame(){
		
		// Locations are saved before any teleport below, otherwise the stored return point would
		// be the arena itself.
		for(String name : inGame){
			Player p = getServer().getPlayer(name);
			this.getConfig().set(this.getDescription().getName() + "." + p.getName() + ".world", p.getWorld().getName());
			this.getConfig().set(this.getDescription().getName() + "." + p.getName() + ".x", p.getLocation().getX());
			this.getConfig().set(this.getDescription().getName() + "." + p.getName() + ".y", p.getLocation().getY());
			this.getConfig().set(this.getDescription().getName() + "." + p.getName() + ".z", p.getLocation().getZ());
			this.saveConfig();
		}
		
		toMessage = new ArrayList<>();
		for(String name : inGame){
			toMessage.add(name);
		}
		
		// Any value other than -1 makes join refuse, so no one can enter a match in progress.
		timeToDraw = 120;
		for(final String name : inGame){
			this.getServer().getPlayer(name).sendMessage(ChatColor.AQUA + "[PizzaSpleef] " + ChatColor.GREEN + this.getConfig().getString(this.getDescription().getName() + ".messages.gameStarts"));
			this.getServer().getPlayer(name).sendMessage(ChatColor.AQUA + "[PizzaSpleef] " + ChatColor.GREEN + this.getConfig().get(this.getDescription().getName() + ".messages.at120IsDraw"));
			getServer().getPlayer(name).teleport(getServer().getWorld("arena").getSpawnLocation());
			getServer().getPlayer(name).setHealth(20);
			getServer().getPlayer(name).setFoodLevel(20);
			this.getServer().getPlayer(name).setGameMode(GameMode.SURVIVAL);
			inv.put(name, getServer().getPlayer(name).getInventory().getContents());
			// Clearing the inventory and handing out 5 snowballs in slot 0 run as a separate task,
			// after the contents were stored in inv.
			this.getServer().getScheduler().runTask(this, new Runnable() {
				
				@Override
				public void run() {
					getServer().getPlayer(name).getInventory().clear();
					getServer().getPlayer(name).getInventory().setHeldItemSlot(0);
					getServer().getPlayer(name).getInventory().setItemInHand(new ItemStack(Material.SNOW_BALL, 5));
				}
			});
		
		}
		// Cancels the countdown task that called this method, so it does not keep running
		// startGame.
		if(t != null){
			t.cancel();
		}
		t = getServer().getScheduler().runTaskTimer(this, new Runnable() {
			
			@Override
			public void run() {
				for(String name : inGame){
					getServer().getPlayer(name).setLevel(timeToDraw);
				}
				// Trace: run k shows 121-k, and timeToDraw reaches 0 on run 120, about 119 seconds
				// after the first run, which ends the match as a draw.
				timeToDraw--;
				if(timeToDraw <= 0){
					 endGame("");
				 }
				
			}
		}, 0l, 20l);
	}
	
	  /**
	   * An empty winner means a draw. Stops the timer, sends everyone back, clears inGame,
	   * messages the players recorded in toMessage, and returns to the idle state.
	   */
	  public void endGame(String winner){
		     countdownStarted = false;
		     if(t != null){
		    	 t.cancel();
		     }
		     for(String name : inGame){
				teleport(getServer().getPlayer(name));
			}
			 inGame = new ArrayList<String>();
			 
			 if(!winner.equals("")){
				 for(String name : toMessage){
					 if(name.equals(winner)){
						 getServer().getPlayer(name).sendMessage(ChatColor.AQUA + "[PizzaSpleef] " + ChatColor.GREEN + this.getConfig().getString(getDescription().getName() + ".messages.congratulation"));
					 }else{
					   getServer().getPlayer(name).sendMessage(ChatColor.AQUA + "[PizzaSpleef] " + ChatColor.GREEN + this.getConfig().getString(getDescription().getName() + ".messages.winnerIs") + " " + ChatColor.GOLD + winner);
					 }
				 }
			 }else{
				 for(String name : toMessage){
					   getServer().getPlayer(name).sendMessage(ChatColor.AQUA + "[PizzaSpleef] " + ChatColor.GREEN + this.getConfig().getString(getDescription().getName() + ".messages.noOneWins"));
				 }
			 }
			 // Setting -1 lets join accept players for the next match.
			 timeToDraw = -1;
	  }
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		Player p = null;
		
		if(sender instanceof Player){
			p = (Player) sender;
		}else{
			System.out.println(this.getConfig().getString(this.getDescription().getName() + ".messages.noConsoleSup"));
			return true;
		}
		
		if(cmd.getName().equals("info")){
			String name = getDescription().getName();
			String version = getDescription().getVersion();
			String plugin = this.getConfig().getString(this.getDescription().getName() + ".messages.thePlugin") + " ";
			String geschriebenVon =  " " + this.getConfig().getString(this.getDescription().getName() + ".messages.isWrittenBy") + " ";
			List<String>authors = getDescription().getAuthors();
			String author = "";
			// Joins author names with commas, e.g. ["A", "B"] becomes "A, B".
			for(int i=0; i<authors.size(); i++){
				author += authors.get(i) + (i<authors.size()-1 ? ", " : "");
			}
			
			p.sendMessage(plugin + ChatColor.RED + name + ChatColor.YELLOW + " v" + version + ChatColor.WHITE + geschriebenVon + ChatColor.GOLD + author);
			p.sendMessage(ChatColor.GREEN + "Visit me on Youtube: creator-channel.example");
			return true;
		}
		
		// Join passes through permission, not already listed (listed players get no reply),
		// timeToDraw exactly -1 (a disabled game at -2 also gets the running message), and fewer
		// than 15 listed, which caps a match at 15.
		if(args.length == 1 && args[0].equalsIgnoreCase("join")){
			if(p.hasPermission("ps.join")){
				if(!inGame.contains(p.getName())){
					if(timeToDraw == -1){
						if(inGame.size() < 15){
							// The first player only waits and everyone else is told a match
							// opened; their xp is saved later by startCountdown.
							if(inGame.size() == 0){
								p.sendMessage(ChatColor.AQUA + "[PizzaSpleef] " + ChatColor.GREEN + this.getConfig().getString(this.getDescription().getName() + ".messages.succesWaiting"));
								for(Player pl : getServer().getOnlinePlayers()){
									if(!pl.getName().equals(p.getName())){
										pl.sendMessage(ChatColor.AQUA + "[PizzaSpleef] " + ChatColor.GOLD + this.getConfig().getString(this.getDescription().getName() + ".messages.newGame"));
									}
								}
							}else{
								p.sendMessage(ChatColor.AQUA + "[PizzaSpleef] " + ChatColor.GREEN + this.getConfig().getString(this.getDescription().getName() + ".messages.gameSoon"));
								if(!countdownStarted){
								  // startCountdown runs before this player is added, so it saves
								  // only earlier players; the joiner's xp and level are saved just
								  // below.
								  startCountdown();	
								}
								this.getConfig().set(getDescription().getName() + "." + p.getName() + ".xp", p.getExp());
								this.getConfig().set(getDescription().getName() + "." + p.getName() + ".level", p.getLevel());
								p.setExp(0);
								this.saveConfig();
							}
							inGame.add(p.getName());
						}else{
							p.sendMessage(ChatColor.AQUA + "[PizzaSpleef] " + ChatColor.RED + this.getConfig().getString(this.getDescription().getName() + ".messages.gameIsFull"));
						}
					}else{
						p.sendMessage(ChatColor.AQUA + "[PizzaSpleef] " + ChatColor.RED + this.getConfig().getString(this.getDescription().getName() + ".messages.gameIsRunning"));
					}
				}
			}else{
				p.sendMessage(ChatColor.AQUA + "[PizzaSpleef] " + ChatColor.RED + this.getConfig().getString(this.getDescription().getName() + ".messages.noPermission"));
			}
			
			return true;
		}
		
		if(args.length == 1 && args[0].equalsIgnoreCase("leave")){
			if(inGame.contains(p.getName())){
				// During a match the player is sent back with their inventory; while queued only
				// xp and level are restored.
				if(timeToDraw > -1){
					teleport(p);
				}else{
					reset(p);
				}
				
				inGame.remove(p.getName());
				
				// A single player left in a running match wins; a single player left in the queue
				// gets xp restored and the countdown is stopped through reset.
				if(inGame.size() == 1 && timeToDraw > -1){
					endGame(inGame.get(0));
				}else if(inGame.size() == 1){
					reset(getServer().getPlayer(inGame.get(0)));
					getServer().getPlayer(inGame.get(0)).sendMessage(ChatColor.AQUA + "[PizzaSpleef] " + ChatColor.RED + this.getConfig().getString(this.getDescription().getName() + ".messages.someOneLeft"));
					reset = true;
				}
				p.sendMessage(ChatColor.AQUA + "[PizzaSpleef] " + ChatColor.GREEN + this.getConfig().getString(this.getDescription().getName() + ".messages.leave"));
			}else{
				p.sendMessage(ChatColor.AQUA + "[PizzaSpleef] " + ChatColor.RED + this.getConfig().getString(this.getDescription().getName() + ".messages.notInGame"));
			}
			return true;
		}
		
		if(args.length == 1 && args[0].equalsIgnoreCase("enable")){
			// The single | evaluates both checks; either operator status or ps.admin allows the
			// change.
			if(p.isOp() | p.hasPermission("ps.admin")){
				// Returns to the idle state so joins are accepted again.
				timeToDraw = -1;
				p.sendMessage(ChatColor.AQUA + "[PizzaSpleef] " + ChatColor.GREEN + this.getConfig().getString(this.getDescription().getName() + ".messages.enabled"));
			}else{
				p.sendMessage(ChatColor.AQUA + "[PizzaSpleef] " + ChatColor.RED + this.getConfig().getString(this.getDescription().getName() + ".messages.noPermission"));	
			}
			return true;
		}
		
		if(args.length == 1 && args[0].equalsIgnoreCase("disable")){
			if(p.isOp() | p.hasPermission("ps.admin")){
				// -2 makes join refuse, since join requires exactly -1.
				timeToDraw = -2;
				p.sendMessage(ChatColor.AQUA + "[PizzaSpleef] " + ChatColor.GREEN + this.getConfig().getString(this.getDescription().getName() + ".messages.disabled"));
			}else{
				p.sendMessage(ChatColor.AQUA + "[PizzaSpleef] " + ChatColor.RED + this.getConfig().getString(this.getDescription().getName() + ".messages.noPermission"));	
			}
			
			return true;
		}
		
		// Anything not matched above falls through to usage lines shown by permission.
		if(p.hasPermission("ps.join")){
			p.sendMessage(ChatColor.AQUA + "[PizzaSpleef] " + ChatColor.GOLD + "---Use this like--- \n /ps join <arena name>   /ps leave <arena name>");
		}
		if(p.isOp() | p.hasPermission("ps.admin")){
			p.sendMessage(ChatColor.GOLD + "  /ps enable   /ps disable");
		}
		
		return true;
	}
	
	
}
