/*
 * Runs team matchmaking lobbies on a Bukkit server. Each lobby is a 27-slot chest inventory keyed
 * by a random match UUID, and its state is split between static in-memory maps and a YAML file in
 * the data folder. Lobbies are built from the "Defaultlobbys" config list on enable, or by /mm
 * create. /mm join opens a lobby and assigns the player to one of two teams, and closing that
 * inventory removes them again. Once enough players have joined, or on /mm start, a countdown runs
 * every 20 ticks and at zero dispatches each team's console command per player, then rebuilds the
 * lobby under a fresh UUID.
 */
package MM.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.material.Wool;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements Listener {
	
	String prefix = ChatColor.GRAY + "[" + ChatColor.GOLD + "Matchmaking" + ChatColor.GRAY + "] ";
	/**
	 * Lobby inventory per match UUID, shared by joinmm, leavemm, the countdown and the
	 * head-drawing task.
	 */
	private static Map<UUID, Inventory> MMinv = new HashMap<UUID, Inventory>();
	/**
	 * Countdown task id per match; the countdown stores its own id on each run, so a later startmm
	 * can cancel the one already running.
	 */
	private static Map<UUID, Integer> MMscedual = new HashMap<UUID, Integer>();
	/**
	 * Seconds left per match: joinmm sets 30 and /mm start sets 5 before calling startmm, and each
	 * countdown run lowers it by one.
	 */
	private static Map<UUID, Integer> MMtimer = new HashMap<UUID, Integer>();
	/**
	 * Lobby name to current match UUID; together with MMuuname below, createmm writes both
	 * directions and they are the lookup for "does this lobby exist".
	 */
	private static Map<String, UUID> MMuuid = new HashMap<String, UUID>();
	private static Map<UUID, String> MMuuname = new HashMap<UUID, String>();
	/**
	 * Team command templates per match UUID, kept so the countdown can rebuild the lobby with the
	 * same commands.
	 */
	private static Map<UUID, String> team1command = new HashMap<UUID, String>();
	private static Map<UUID, String> team2command = new HashMap<UUID, String>();
	/**
	 * Player to match UUID while the player sits in a lobby; a non-null entry cancels clicks and
	 * makes closing the inventory a leave.
	 */
	private static Map<Player, UUID> MMplayer = new HashMap<Player, UUID>();
	/**
	 * Team number per player, 1 or 2 as assigned in joinmm; leavemm and update unbox it directly.
	 */
	private static Map<Player, Integer> MMplayerteam = new HashMap<Player, Integer>();
	ArrayList<UUID> ingame = new ArrayList<UUID>();
	/**
	 * Players whose heads update draws; leavemm removes them so their head stops being redrawn.
	 */
	ArrayList<UUID> ingameset = new ArrayList<UUID>(); 
	/**
	 * Member UUIDs of each team per match, created on the first join; list order decides which
	 * head slot a player gets.
	 */
	Map<UUID, ArrayList<UUID>> team1 = new HashMap<UUID, ArrayList<UUID>>();
	Map<UUID, ArrayList<UUID>> team2 = new HashMap<UUID, ArrayList<UUID>>();
	File matchmaking = new File(getDataFolder() + "/data/matchmaking.yml");
    /**
     * Loaded once when the plugin object is built and reloaded from disk every 20 ticks by the
     * task scheduled in onEnable.
     */
    FileConfiguration mmConfig = YamlConfiguration.loadConfiguration(matchmaking);
	
    /**
     * Any IOException is printed and swallowed, so callers carry on with the in-memory values even
     * when the write fails.
     */
    private void saveCustomYml(FileConfiguration ymlConfig, File ymlFile) {
        try {
            ymlConfig.save(ymlFile);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }
	public void onEnable(){
		List<String> aList = new ArrayList<String>();
		aList.add("examplemode,examplename,1,2,say %player% is in team 1!,say %player% is in team 2!"); // Template's
		// The template is seeded only when the list is empty, so entries a server owner has added
		// are never overwritten.
		if(getConfig().getStringList("Defaultlobbys").isEmpty()){
			getConfig().set("Defaultlobbys", aList);
			saveConfig();
		}	
		List<String> bList = getConfig().getStringList("Defaultlobbys");
		for(String e : bList){
			// Each entry needs at least six comma-separated fields: field 0 is the join key, 1 the
			// lobby name, 2 and 3 integer min/max players, 4 and 5 the team commands; anything
			// past field 5 is ignored.
			String[] b = e.split(",");
			Integer minplayers = Integer.valueOf(b[2]);
			Integer maxplayers = Integer.valueOf(b[3]);
			createmm(b[1],minplayers,maxplayers,b[4],b[5]);
		}
		// Defaults are registered after the lobbies are built; copyDefaults writes only keys
		// missing from config.yml.
		getConfig().addDefault("Settings.permission.join", "matchmaking.join");
		getConfig().addDefault("Settings.permission.create", "matchmaking.create");
		getConfig().addDefault("Settings.nopermission.join", "You dont have permission to join!");
		getConfig().addDefault("Settings.nopermission.create", "You dont have permission to create a lobby!");
		getConfig().options().copyDefaults(true);
		saveConfig();	
		Bukkit.getPluginManager().registerEvents(this, this);
		update();
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
            @Override
            public void run() {

            	// mmConfig.load replaces the in-memory YAML with the file, so every set on
            	// mmConfig elsewhere is followed by a save within the same tick to survive this
            	// reload.
            	reloadConfig();
        		try {
					mmConfig.load(matchmaking);
				} catch (IOException | InvalidConfigurationException e) {
					e.printStackTrace();
				}
        		return;
            }
        }, 20, 20);
	}
	public void onDisable(){
		
	}
    @SuppressWarnings({ "deprecation", "null" })
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
    	// Returning false makes Bukkit show the command's usage text.
    	if(args.length == 0){
    		return false;
    	}
    	// This branch sits before the player check, so any sender holding the create permission
    	// can force a start.
    	if(cmd.getName().equalsIgnoreCase("mm") && args[0].equalsIgnoreCase("start") && sender.hasPermission(getConfig().getString("Settings.permission.create"))){
    		if(args.length < 2 || MMuuid.get(args[1]) == null){
    			return false;
    		}
    		String MatchUUID = mmConfig.getString("Matchmakings."+args[1] + ".conncurent_Match.UUID");
    		UUID mmid = UUID.fromString(MatchUUID);
    		MMtimer.remove(mmid);
    		// Five seconds: the countdown displays 5, 4, 3, 2, 1 and fires on its sixth run, when
    		// it reads 0.
    		MMtimer.put(mmid, 5);
    		String commandteam1 = team1command.get(mmid);
    		String commandteam2 = team2command.get(mmid);
    		startmm(args[1],commandteam1,commandteam2); 
    		return true;
    	}
    	if(!(sender instanceof Player)){
			sender.sendMessage(prefix + ChatColor.RED + "This plugin is for players only!");
    		return true;
    	}
    	Player p = (Player)sender;
    	if(cmd.getName().equalsIgnoreCase("mm")){
    		// args[1] is first matched against field 0 of each Defaultlobbys entry; the first
    		// matching lobby with room takes the player, otherwise args[1] is used directly as a
    		// lobby name.
    		if(args[0].equalsIgnoreCase("join") && args.length > 1){
    			if(p.hasPermission(getConfig().getString("Settings.permission.join"))){
        			List<String> bList = getConfig().getStringList("Defaultlobbys");
        			for(String e : bList){
        				String[] b = e.split(",");
        				if(b[0].equalsIgnoreCase(args[1])){
    						int jp = mmConfig.getInt("Matchmakings."+b[1] + ".conncurent_Match.players_joined");
    						int maxp = mmConfig.getInt("Matchmakings."+b[1] + ".settings.maxplayers");
    						// Ten matches the five head slots per team that createmm lays out and
    						// the limit checkmm enforces.
    						if(maxp>10){
    							maxp = 10;
    						}
    						if(maxp>jp){
			 	    			joinmm(b[1],p);
    				    		return true;	
    						}
        				}
        			}
        			joinmm(args[1],p);
	    		}else{
	    			p.sendMessage(ChatColor.RED + getConfig().getString("Settings.nopermission.join"));
	    		}
    		}
    		if(args[0].equalsIgnoreCase("create")){
    			if(p.hasPermission(getConfig().getString("Settings.permission.create"))){
    				if(args.length == 1){
    	    			p.sendMessage(prefix + "Please use /mm create <name>");
    				}else{
    					// Needs six arguments (create, name, min, max, command 1, command 2), so
    					// each command must be a single word without spaces.
    					if(args.length > 5 && isInt(args[2]) && isInt(args[3])){
			    		int minplayers = Integer.valueOf(args[2]);		    			
			    		int maxplayers = Integer.valueOf(args[3]);
			    			createmm(args[1],minplayers,maxplayers,args[4],args[5]);
			    			p.sendMessage(prefix + "Succesfully create a matchmaking!, please note that this is just for a time, after you reload it will not be fuction anymore, if you want to add a lobby for always please do this in the config file!");
			    			return true;
    					}else{
	    	    			p.sendMessage(prefix + "Please use /mm create <name> <minplayers>");
    					}
    				}
    	    	}else{
    				p.sendMessage(ChatColor.RED + getConfig().getString("Settings.nopermission.create"));
    	    	}
    		}

    	}
		return true;
    }
    
	@EventHandler
	private void onClick(InventoryClickEvent event){
		Player p = (Player) event.getWhoClicked();
		if(MMplayer.get(p)!=null){
			// Cancelling every click keeps lobby players from taking the display items out of the
			// inventory.
			event.setCancelled(true);
		}
	}
	@EventHandler
	private void onclose(InventoryCloseEvent event){
		Player p = (Player) event.getPlayer();
		 if(MMplayer.get(p)!=null){
			 UUID MatchUUID = MMplayer.get(p);
			 // Closing the lobby inventory by any means counts as leaving that lobby.
			 leavemm(MMuuname.get(MatchUUID),p);
		 }
	}
	@SuppressWarnings({ "deprecation"})
	public void leavemm(String name, Player p){
		List<String> pl = mmConfig.getStringList("Matchmakings."+name + ".conncurent_Match.players");
		int jp = mmConfig.getInt("Matchmakings."+name + ".conncurent_Match.players_joined");
		if(p != null){
			if(MMplayer.get(p)!=null){
				pl.remove(p.toString());
				mmConfig.set("Matchmakings."+name + ".conncurent_Match.players_joined",jp-1);
				saveCustomYml(mmConfig, matchmaking);
				MMplayer.remove(p);
				String MatchUUID = mmConfig.getString("Matchmakings."+name + ".conncurent_Match.UUID");
				UUID mu = UUID.fromString(MatchUUID);
				ArrayList<UUID> team1l = team1.get(mu);
				ArrayList<UUID> team2l = team2.get(mu);
				ArrayList<UUID> m;
				if(MMplayerteam.get(p)==1){
					m = team1l;
				}else{
					m = team2l;
				}
				if(m!=null){
    				Inventory inv = MMinv.get(mu);
	    		    ItemStack item = new ItemStack(Material.STONE, 1);
		    	    ItemMeta m1 = item.getItemMeta();
			        m1.setDisplayName(ChatColor.GREEN + "No player");
			        item.setItemMeta(m1);
			        if(MMplayerteam.get(p)==1){
            		    inv.setItem(m.size()+1, item);
            		    team1l.remove(p.getUniqueId());
    			    }else{
            	        // Team 2 heads start at slot 20, so size 3 plus 19 gives slot 22, the last
            	        // of three.
            	        inv.setItem(m.size()+19, item);
            		    team2l.remove(p.getUniqueId());

    			    }
				}
				MMplayerteam.remove(p);
    		    ingameset.remove(p.getUniqueId());
			}	
		}
	}
	@SuppressWarnings("deprecation")
	public void joinmm(String name, Player p){
		if(MMuuid.get(name)!=null){
			if(checkmm(name)){
				String MatchUUID = mmConfig.getString("Matchmakings."+name + ".conncurent_Match.UUID");
				int jp = mmConfig.getInt("Matchmakings."+name + ".conncurent_Match.players_joined");
				int mp = mmConfig.getInt("Matchmakings."+name + ".settings.minplayers");
				if(p!=null){
					mmConfig.set("Matchmakings."+name + ".conncurent_Match.players_joined", jp+1);
					UUID mu = UUID.fromString(MatchUUID);
					MMplayer.put(p, mu);
					p.openInventory(MMinv.get(mu));
					saveCustomYml(mmConfig, matchmaking);
					ingame.add(p.getUniqueId());
					if(team1.get(mu)==null){
						team1.put(mu, new ArrayList<UUID>());	
					}
					if(team2.get(mu) == null){
						team2.put(mu, new ArrayList<UUID>());
					}
					ArrayList<UUID> team1l = team1.get(mu);
					ArrayList<UUID> team2l = team2.get(mu);
				    if(team1l.size() >= team2l.size()&&  !team1l.isEmpty()){
	        			team2l.add(p.getUniqueId());
	        			MMplayerteam.put(p, 2);
        	        }else{
        	        	team1l.add(p.getUniqueId());
        	        	MMplayerteam.put(p, 1);
        	        }	
				    ingameset.add(p.getUniqueId());
					// jp is the count before this join, so with minplayers 2 the third player
					// starts a 30-second countdown.
					if(jp == mp){	
						MMtimer.put(mu, 30);
						String commandteam1 = team1command.get(mu);
			    		String commandteam2 = team2command.get(mu);
			    		startmm(name,commandteam1,commandteam2);
					}
				}
			}
		}
	}
	@SuppressWarnings({ "deprecation", "unused" })
	public void startmm(final String name,final String team1command, final String team2command){
		String MatchUUID = mmConfig.getString("Matchmakings."+name + ".conncurent_Match.UUID");
		final UUID mmid = UUID.fromString(MatchUUID);
		final Inventory inv = MMinv.get(mmid);
		if(MMscedual.get(mmid)!=null){
			Bukkit.getScheduler().cancelTask(MMscedual.get(mmid));
		}
			new BukkitRunnable() {
				  @Override
				  public void run() {
					  int x = MMtimer.get(mmid);
						MMscedual.put(mmid,getTaskId());
					  MMtimer.replace(mmid, x-1);
		    		  ItemStack item = new ItemStack(Material.WOOL,1);
		    		  ItemMeta im = item.getItemMeta();
		    		  im.setDisplayName(ChatColor.GREEN + "The match starts in " + x);
		    		  Wool pwool = new Wool(DyeColor.GREEN);
		    		  item.setItemMeta(im);
		    		  item.setDurability(pwool.getData());
				      
			    	  ItemStack witem = new ItemStack(Material.WOOL,1);
			    	  Wool wwool = new Wool(DyeColor.RED);
			    	  // The red wool reuses the green item's meta with only the display name
			    	  // replaced.
			    	  ItemMeta wm = item.getItemMeta();
			    	  wm.setDisplayName(ChatColor.GREEN + "Waiting on players");
			    	  witem.setDurability(wwool.getData());
		    		  witem.setItemMeta(wm);
		    		  inv.setItem(13, item);
		    		  int jp = mmConfig.getInt("Matchmakings."+name + ".conncurent_Match.players_joined");
		    		  int mp = mmConfig.getInt("Matchmakings."+name + ".settings.minplayers");
		    		  String commandteam1 = Main.team1command.get(mmid);
		    		  String commandteam2 = Main.team2command.get(mmid);
		    		  // The countdown stops whenever the joined count is not above minplayers,
		    		  // showing the red waiting wool; because joinmm starts it one join past the
		    		  // minimum, a single leave halts it.
		    		  if(jp<=mp){
		    			  inv.setItem(13, witem);
		    			  Bukkit.getScheduler().cancelTask(MMscedual.get(mmid));
		    			  inv.setItem(13, witem);
		    		  }
		    		  if(x==0){
		    			  Bukkit.getScheduler().cancelTask(MMscedual.get(mmid));
		    			  for(Player op : Bukkit.getOnlinePlayers()){
		    				  if(MMplayerteam.get(op)!=null&&MMuuname.get(MMplayer.get(op))!=null){
		    	    			  // The lobby is recognised from the second space-separated word
		    	    			  // of the inventory title, compared with the player's lobby name,
		    	    			  // so only the first word of a multi-word lobby name takes part.
		    	    			  String[] in = inv.getName().split(" ");
		    	    			  String inn = ChatColor.RESET + in[1];
		    	    			  String pn = ChatColor.RESET + MMuuname.get(MMplayer.get(op));
		    	    			  if(inn.equalsIgnoreCase(pn)){
		    	    				  if(MMplayerteam.get(op)!=null&&MMplayerteam.get(op)!= 0){  				    		
		    	    				      Integer t = MMplayerteam.get(op);
		    	    				      inv.clear();
		    					    	  if(t==1){
		    					    		  // %player% is replaced by the display name, and the
		    					    		  // command runs as the console.
		    					    		  String command = mmConfig.getString("Matchmakings."+name + ".settings.command1").replaceAll("%player%", op.getDisplayName());
		    					    		  Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
		    					    		  op.teleport(op.getLocation().add(0.0, 0.0, 0.0));
		    					    	  }else{
		    					    		  String command = mmConfig.getString("Matchmakings."+name + ".settings.command2").replaceAll("%player%", op.getDisplayName());
		    					    		  Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
		    					    		  op.teleport(op.getLocation().add(0.0, 0.0, 0.0));
		    					    	  }
		    	    				  }else{
		    	    					  Bukkit.getLogger().info(MMplayerteam.get(op) + "");
		    	    					  return;
		    	    				  }
		    	    			  }
		    				  }
		    			  }
		    			  int maxp = mmConfig.getInt("Matchmakings."+name + ".settings.maxplayers");
		    			  // Rebuilds the lobby under a new UUID with the same name and commands,
		    			  // resetting its joined count to 0.
		    			  createmm(name,mp,maxp,commandteam1,commandteam2);
		    		  }
				  }
		    	     }.runTaskTimer(this, 20L, 20L);
	}
	@SuppressWarnings("unused")
	public boolean checkmm(String name){
		if(MMuuid.get(name)!=null){
			int jp = mmConfig.getInt("Matchmakings."+name + ".conncurent_Match.players_joined") + 1;
			int mp = 10;
			if(mmConfig.get("Matchmakings."+name + ".conncurent_Match.players_joined") != null){
				if(jp <= mp){
					return true;
				}else{
					return false;
				}
			}else{
				return false;
			}
		}else{
			return false;
		}			
	}
	/**
	 * Builds a fresh lobby: slot 0 is the welcome emerald, slot 13 the status wool, slots 2 to 6
	 * and 20 to 24 stone placeholders for the two teams. Its settings are written to the YAML and
	 * saved. Calling it for an existing name points that name at the new UUID and resets its
	 * joined count.
	 */
	public void createmm(String name, int minimalplayers,int maxplayers,String commandteam1, String commandteam2){
		UUID MatchUUID = UUID.randomUUID();
		Inventory inv = Bukkit.createInventory(null, 27, ChatColor.GOLD + "Matchmaking "+name);
		if(MMuuname.get(MatchUUID)==null){
	    	
			ItemStack witem = new ItemStack(Material.WOOL,1);
			Wool wwool = new Wool(DyeColor.RED);
			ItemMeta wm = witem.getItemMeta();
		    wm.setDisplayName(ChatColor.GREEN + "Waiting on players");
			witem.setDurability(wwool.getData());
			witem.setItemMeta(wm);
			
			ItemStack item = new ItemStack(Material.STONE,1);
		    ItemMeta m1 = item.getItemMeta();
			m1.setDisplayName(ChatColor.GREEN + "No player");
			item.setItemMeta(m1);
			
			ItemStack sitem = new ItemStack(Material.EMERALD,1);
		    // The emerald takes the stone item's meta; only its display name is then changed.
		    ItemMeta sm1 = item.getItemMeta();
			sm1.setDisplayName(ChatColor.GREEN +"Welcome to " + name);
			sitem.setItemMeta(sm1);
			
			inv.setItem(0, sitem);
			inv.setItem(13, witem);		
			inv.setItem(2, item);
			inv.setItem(3, item);
			inv.setItem(4, item);
			inv.setItem(5, item);
			inv.setItem(6, item);		
			inv.setItem(20, item);
			inv.setItem(21, item);
			inv.setItem(22, item);
			inv.setItem(23, item);
			inv.setItem(24, item);
			MMinv.put(MatchUUID, inv);
		    mmConfig.set("Matchmakings."+name + ".conncurent_Match.UUID",MatchUUID.toString());
		    mmConfig.set("Matchmakings."+name + ".conncurent_Match.players_joined",0);
		    mmConfig.set("Matchmakings."+name + ".settings.minplayers",minimalplayers);
		    mmConfig.set("Matchmakings."+name + ".settings.maxplayers",maxplayers);
		    mmConfig.set("Matchmakings."+name + ".settings.command1",commandteam1);
		    mmConfig.set("Matchmakings."+name + ".settings.command2",commandteam2);
		    team1command.put(MatchUUID, commandteam1);
		    team2command.put(MatchUUID, commandteam2);
		    mmConfig.options().copyDefaults(true);
		    saveCustomYml(mmConfig, matchmaking);
		    MMuuid.put(name, MatchUUID);
		    MMuuname.put(MatchUUID, name);
	    }
		return;
	}
	@SuppressWarnings("deprecation")
	public void removemm(String name, int minimalplayers){
    	for(UUID d : ingame){
    		MMinv.remove(d);
    	}
    	ingame.clear();
    	String Match = mmConfig.getString("Matchmakings."+name + ".conncurent_Match.UUID");
    	UUID MatchUUID = UUID.fromString(Match);
    	MMinv.get(MatchUUID).clear();
    	MMinv.remove(MatchUUID);
	    mmConfig.set("Matchmakings."+ name + ".conncurent_Match.UUID",MatchUUID.toString());
	    mmConfig.set("Matchmakings."+ name + ".conncurent_Match.players_joined",0);
	    mmConfig.set("Matchmakings."+ name + ".settings.minplayers",minimalplayers);
	    saveCustomYml(mmConfig, matchmaking);
	    MMuuid.remove(name);
	    MMuuname.remove(MatchUUID);
	    return;
	}
	/**
	 * Every 10 ticks, draws each lobby player's own head into their team row. The slot is the
	 * player's list index plus 2 for team 1 (slots 2 to 6) or plus 20 for team 2 (slots 20 to 24).
	 * Example: the second team 2 member, index 1, lands in slot 21.
	 */
	private void update(){
		   new BukkitRunnable() {
		  @SuppressWarnings("unused")
		  @Override
		  public void run() {
			  for(Player op : Bukkit.getOnlinePlayers()){
				  if(MMuuname.get(MMplayer.get(op))!=null){
					  String name = MMuuname.get(MMplayer.get(op));
					  String MatchUUID = mmConfig.getString("Matchmakings."+name + ".conncurent_Match.UUID");
					  UUID mmid = UUID.fromString(MatchUUID);
					  Inventory inv = MMinv.get(mmid);
					  if(team1.get(mmid)!= null&&team2.get(mmid) != null){		  
						  ArrayList<UUID> team1l = team1.get(mmid);
						  ArrayList<UUID> team2l = team2.get(mmid);
						  ArrayList<UUID> m;
						  if(MMplayerteam.get(op)==1){
								m = team1l;
						  }else{
								m = team2l;
						  }
						  ItemStack PlayerHead = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
						  SkullMeta meta = (SkullMeta) PlayerHead.getItemMeta();
						  for(int z = 1; z<10; z++){
							  if(z<m.size()+1){
								  meta.setOwner(op.getName());
								  meta.setDisplayName(op.getName());
								  PlayerHead.setItemMeta(meta);
								  int x = m.indexOf(op.getUniqueId());						  
								  if(ingameset.contains(op.getUniqueId())){
									  if(MMplayerteam.get(op)==1){
										  inv.setItem(x+2, PlayerHead);
									  }else{
										  inv.setItem(x+20, PlayerHead);
									  }
								  }
							 }
						  }
					  }else{
						  continue;
					  }
				  }
			  }
		  }
	}.runTaskTimer(this, 10L, 10L);
	}
	/**
	 * Used to check the /mm create player counts before Integer.valueOf; null also returns false,
	 * since parseInt throws NumberFormatException for it.
	 */
	private static boolean isInt(String s)
	{
	    try
	    {
	        Integer.parseInt(s);
	        return true;
	    } catch (NumberFormatException nfe)
	    {
	        return false;
	    }
	}
}
