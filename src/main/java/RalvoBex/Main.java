/*
 * Turns the item a player holds into an admin tool by giving it a fixed colored display name, and
 * sometimes lore, through the supertool command. The event handlers later recognize a tool only by
 * comparing that display name, and they read any parameter back from the first lore line. Block
 * clicks drive the world tools, right-clicking an entity drives the mob, kick and inventory tools,
 * and hitting a living entity with the mob tool kills it. The names in the command and in the
 * listeners must stay identical, because the name is the only link between them.
 */
package RalvoBex;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	FileConfiguration config = getConfig();
	@Override
	public void onEnable(){
		// Registers this same object as the listener, so the three @EventHandler methods below
		// receive events.
		Bukkit.getPluginManager().registerEvents(this, this);
		this.getLogger().log(Level.INFO, "Plugin ready !");
	}
	@Override
	public void onDisable(){
		this.getLogger().log(Level.INFO, "Plugin stopped !");
		this.saveConfig();
	}
	/**
	 * Handles only the supertool command and always returns true. Each subcommand is a separate if
	 * on args[0], and each one renames the item already in the player's hand rather than giving a
	 * new item.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("supertool")){
			try { 
				// A non-player sender makes this cast throw ClassCastException, which the outer
				// catch reports together with the tool list.
				Player p = (Player) sender;
				if(args.length == 1 && args[0].equalsIgnoreCase("treedel")){
					ItemMeta meta = p.getItemInHand().getItemMeta();
					meta.setDisplayName("§2§oTree delete tool"); 	 
					p.getItemInHand().setItemMeta(meta);
				}else if(args.length == 1 && args[0].equalsIgnoreCase("housedel")){
					ItemMeta meta = p.getItemInHand().getItemMeta();
					meta.setDisplayName("§2§oHouse delete tool"); 	 		
					p.getItemInHand().setItemMeta(meta);
				}else if(args.length == 1 && args[0].equalsIgnoreCase("lightning")){
					ItemMeta meta = p.getItemInHand().getItemMeta();
					meta.setDisplayName("§2§oLightning tool"); 	 		
					p.getItemInHand().setItemMeta(meta);
				}else if(args.length == 1 && args[0].equalsIgnoreCase("tnt")){
					ItemMeta meta = p.getItemInHand().getItemMeta();
					meta.setDisplayName("§2§oTnt launcher tool"); 	 		
					p.getItemInHand().setItemMeta(meta);
				}else if(args.length == 1 && args[0].equalsIgnoreCase("arrow")){
					ItemMeta meta = p.getItemInHand().getItemMeta();
					meta.setDisplayName("§2§oArrow tool"); 	 		
					p.getItemInHand().setItemMeta(meta);
				}else if(args.length == 1 && args[0].equalsIgnoreCase("tp")){
					ItemMeta meta = p.getItemInHand().getItemMeta();
					meta.setDisplayName("§2§oTeleportation tool"); 	 		
					p.getItemInHand().setItemMeta(meta);
				}else if(args.length == 1 && args[0].equalsIgnoreCase("mobdel")){
					ItemMeta meta = p.getItemInHand().getItemMeta();
					meta.setDisplayName("§2§oMob delete tool"); 	 		
					p.getItemInHand().setItemMeta(meta);
				}
				// Every word after cmd is joined with a trailing space, so /supertool cmd say hi
				// stores the lore "say hi ". The listener later runs that text as the player
				// through performCommand.
				if(args.length >= 1 && args[0].equalsIgnoreCase("cmd")){
					if(args.length >= 2){
						ItemMeta meta = p.getItemInHand().getItemMeta();
						meta.setDisplayName("§2§oCommand tool"); 	 		
						String s = "";
						for(int i = 1; i < args.length; i++){
							s += args[i] +" ";
						}
						ArrayList<String> lore = new ArrayList<String>();
						// Turns & color codes typed in chat into real formatting codes before the
						// text is stored.
						lore.add(ChatColor.translateAlternateColorCodes('&', s));
						meta.setLore(lore);	 		
						p.getItemInHand().setItemMeta(meta);
					}else{
						p.sendMessage("§4/supertool cmd <command>");
					}
				}
				if(args.length == 1 && args[0].equalsIgnoreCase("dig")){
					ItemMeta meta = p.getItemInHand().getItemMeta();
					meta.setDisplayName("§2§oDigging tool"); 	 		
					p.getItemInHand().setItemMeta(meta);
				}
				if(args.length >= 1 && args[0].equalsIgnoreCase("kick")){
					ArrayList<String> lore = new ArrayList<String>();
					ItemMeta meta = p.getItemInHand().getItemMeta();
					meta.setDisplayName("§2§oKick tool"); 	 		
					if(args.length > 1){
						String s = "";
						for(int i = 1; i<args.length;i++){
							s+= ChatColor.translateAlternateColorCodes('&', args[i])+ " ";
						}
						lore.add(s);
					}else
						lore.add("§4Kicked by an Operator");
					meta.setLore(lore);
					p.getItemInHand().setItemMeta(meta);
				}
				// Acts at once instead of naming a tool. The radius is parsed three times for the
				// x, y and z extent of getNearbyEntities, and a non-numeric radius gets its own
				// message instead of reaching the outer catch.
				if(args.length >= 1 && args[0].equalsIgnoreCase("delhg")){
					if(args.length < 2){
						p.sendMessage("§4/supertool delhg <radius>");
					}else{
						int hgCount = 0;
						try{
							for(Entity ent : p.getNearbyEntities(Integer.parseInt(args[1]), Integer.parseInt(args[1]), Integer.parseInt(args[1]))){
								// Holograms are invisible armor stands
								if(ent.getType() == EntityType.ARMOR_STAND){
									// Only invisible armor stands are removed, which matches the
									// stands the hologram tool spawns. Visible stands fall into
									// the empty branch and are kept.
									if(((ArmorStand)ent).isVisible()){
										
									}else{
										ent.remove();
										hgCount++;
									}
								}
							}
							sendMessage(p, "Removed "+hgCount+" Holograms !");
						}catch(NumberFormatException e){
							sendMessage(p, "§4"+args[1]+" is not a valid number !");
						}
					}
				}
				if(args.length >= 1 && args[0].equalsIgnoreCase("hg")){
					ArrayList<String> lore = new ArrayList<String>();
					ItemMeta meta = p.getItemInHand().getItemMeta();
					meta.setDisplayName("§2§oHologram tool"); 	 		
					if(args.length > 1){
						String s = "";
						for(int i = 1; i<args.length;i++){
							// The last word gets no trailing space, unlike the cmd and kick text,
							// so the hologram name is not padded.
							if(i == args.length - 1){
								s+= ChatColor.translateAlternateColorCodes('&', args[i]);
							}else
								s+= ChatColor.translateAlternateColorCodes('&', args[i])+ " ";
						}
						lore.add(s);
					}else{
						// With no text given, the hologram shows the sender's name.
						lore.add("§2§n§l "+sender.getName()+"' s Hologram");
					}
					meta.setLore(lore);
					p.getItemInHand().setItemMeta(meta);
				}
				if(args.length == 1 && args[0].equalsIgnoreCase("clear")){
					ItemMeta meta = p.getItemInHand().getItemMeta();
					meta.setDisplayName("§2§oInventory Clear Tool"); 	 		
					p.getItemInHand().setItemMeta(meta);
				}
				// Short-circuit || means args[0] is read only when args is non-empty, so a bare
				// /supertool also shows the list.
				if(args.length == 0 || args[0].equalsIgnoreCase("tools") || args[0].equalsIgnoreCase("list") || args[0].equalsIgnoreCase("help")){
					p.sendMessage("§0[§2Tools§0]: §etreedel, housedel, lightning, tnt, arrow, tp, mobdel, dig, cmd <command>, kick <reason>, hg <hologram text>, clear");
					p.sendMessage("§f[§4§lInfo§f]: §6To remove holograms (created with /supertools hg <hologram text>), use /supertool delhg <radius>");
				}
			}catch(Exception e){
				sender.sendMessage("§4The plugin detected an error ! §o(Error message: "+e.getMessage()+")");
				sender.sendMessage("§4Usage /supertool <tool>");
				sender.sendMessage("§0[§2Tools§0]: §etreedel, housedel, lightning, tnt, arrow, tp, mobdel, dig, cmd <command>, kick <reason>, hg <hologram text>, clear");
			}
		}
		return true;
	}
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e){
		try{
			ItemStack tool = e.getPlayer().getItemInHand();
			if(tool.getItemMeta().getDisplayName().equalsIgnoreCase("§2§oTree delete tool")){
				if(e.getClickedBlock().getType() == Material.LOG || e.getClickedBlock().getType() == Material.LOG_2 || 
						e.getClickedBlock().getType() == Material.LEAVES || e.getClickedBlock().getType() == Material.LEAVES_2){
					deleteTree(e.getClickedBlock());
				}
			}
			if(tool.getItemMeta().getDisplayName().equalsIgnoreCase("§2§oHouse delete tool")){
				if(e.getClickedBlock().getType() == Material.LOG || e.getClickedBlock().getType() == Material.LOG_2 || 
						e.getClickedBlock().getType() == Material.WOOD || e.getClickedBlock().getType() == Material.GLASS 
						|| e.getClickedBlock().getType() == Material.THIN_GLASS || e.getClickedBlock().getType() == Material.WOOD_STAIRS ||
						e.getClickedBlock().getType() == Material.COBBLESTONE){
					deleteHouse(e.getClickedBlock());
				}
			}
			if(tool.getItemMeta().getDisplayName().equalsIgnoreCase("§2§oLightning tool")){
				// Lightning strikes the targeted block up to 50 blocks away on any click. A left
				// click also adds a power 5 explosion at the same spot.
				e.getPlayer().getWorld().strikeLightning(e.getPlayer().getTargetBlock(null, 50).getLocation());
				if(e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK)
					e.getPlayer().getWorld().createExplosion(e.getPlayer().getTargetBlock(null, 50).getLocation(), 5f);
			}
			if(tool.getItemMeta().getDisplayName().contains(ChatColor.GOLD+"Magic staff")){
				if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
					int ID = Integer.parseInt(tool.getItemMeta().getLore().get(0));
					e.getPlayer().getTargetBlock(null, 20).setTypeId(ID);
				}
				if(e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK){
					ItemMeta meta = tool.getItemMeta();
					ArrayList<String> lore = new ArrayList<String>();
					lore.add(String.valueOf(e.getClickedBlock().getTypeId()));
					meta.setLore(lore);
					tool.setItemMeta(meta);
				}
			}
			if(tool.getItemMeta().getDisplayName().equalsIgnoreCase("§2§oTnt launcher tool")){
				// The TNT spawns at the player's position and is launched along the look direction
				// at twice the unit vector's length.
				TNTPrimed tnt = e.getPlayer().getWorld().spawn(e.getPlayer().getLocation(), TNTPrimed.class);
				tnt.setVelocity(e.getPlayer().getLocation().getDirection().multiply(2));
			}
			if(tool.getItemMeta().getDisplayName().equalsIgnoreCase("§2§oArrow tool")){
				e.getPlayer().shootArrow();
			}
			if(tool.getItemMeta().getDisplayName().equalsIgnoreCase("§2§oTeleportation tool")){
				e.getPlayer().teleport(e.getPlayer().getTargetBlock(null, 60).getLocation());
			}
			if(tool.getItemMeta().getDisplayName().equalsIgnoreCase("§2§oCommand tool")){
				e.getPlayer().performCommand(tool.getItemMeta().getLore().get(0));
			}
			if(tool.getItemMeta().getDisplayName().equalsIgnoreCase("§2§oDigging tool")){
				// Both loops start at i = 0, so the clicked block is broken twice. The result is
				// the clicked block, the 9 below it and the 9 above it: 19 blocks in one column,
				// each dropping items.
				for(int i = 0;i<10;i++){
					e.getClickedBlock().getLocation().subtract(0, i, 0).getBlock().breakNaturally();
				}
				for(int i= 0;i<10;i++)
					e.getClickedBlock().getLocation().add(0, i, 0).getBlock().breakNaturally();
			}
			if(tool.getItemMeta().getDisplayName().equalsIgnoreCase("§2§oHologram tool")){
				// Spawns an invisible armor stand without gravity whose visible custom name is the
				// lore text. Invisibility is what lets delhg find it later.
				ArmorStand hg = e.getPlayer().getWorld().spawn(e.getPlayer().getLocation(), ArmorStand.class);
				hg.setCustomName(tool.getItemMeta().getLore().get(0));
				hg.setCustomNameVisible(true);
				hg.setVisible(false);
				hg.setGravity(false);
				hg.setHealth(1);
			}
			if(tool.getItemMeta().getDisplayName().equalsIgnoreCase("§2§oInventory Clear Tool")){
				// Clicking clears the user's own inventory only while sneaking. Other players are
				// cleared in the entity handler.
				if(e.getPlayer().isSneaking())
					e.getPlayer().getInventory().clear();
			}
		}catch(Exception f){
			
		}
	}
	/**
	 * Adds the plugin's chat prefix to plugin messages.
	 */
	public void sendMessage(Player p, String msg){
		p.sendMessage("§0[§2SuperAdminTools§0]§e "+msg);
	}
	/**
	 * Depth-first flood fill that uses an explicit stack rather than recursion, so a large tree
	 * does not deepen the call stack. Each matching block is set to air before its neighbours are
	 * pushed, and that is what stops it being visited again. Blocks that do not match are popped
	 * and dropped. BlockFace.values() also includes horizontal diagonals and SELF, so the fill
	 * spreads across diagonals too. Pushing SELF is harmless because the block is already air.
	 */
	private void deleteTree(Block b){
		ArrayDeque<Block> todo = new ArrayDeque<Block>();
		todo.push(b);
		while(!todo.isEmpty()){
			b = todo.pop();
			if(b.getType() == Material.LOG || b.getType() == Material.LEAVES || b.getType() == Material.LOG_2 || b.getType() == Material.LEAVES_2){
		        b.setType(Material.AIR);
		        for (BlockFace bf : BlockFace.values()) {
		            todo.push(b.getRelative(bf));
		        }
		    }
		}
	}
	/**
	 * Same flood fill as deleteTree but over building materials. It follows any connected run of
	 * these blocks, whatever structure it belongs to.
	 */
	private void deleteHouse(Block b){
		ArrayDeque<Block> todo = new ArrayDeque<Block>();
		todo.push(b);
		while(!todo.isEmpty()){
			b = todo.pop();
			if(b.getType() == Material.LOG || b.getType() == Material.LOG_2 || b.getType() == Material.WOOD || b.getType() == Material.COBBLESTONE
					|| b.getType() == Material.GLASS || b.getType() == Material.WOOD_STAIRS || b.getType() == Material.THIN_GLASS){
		        b.setType(Material.AIR);
		        for (BlockFace bf : BlockFace.values()) {
		            todo.push(b.getRelative(bf));
		        }
		    }
		}
	}
	@EventHandler
	public void onPlayerInteractEntity(PlayerInteractEntityEvent e){
		ItemMeta meta = e.getPlayer().getItemInHand().getItemMeta();
		if(meta == null || meta.getDisplayName() == null)
			return;
		if(e.getPlayer().getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§2§oMob delete tool")){
			e.getRightClicked().remove();
		}
		if(e.getPlayer().getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§2§oKick tool")){
			if(e.getRightClicked() instanceof Player){
				Player p = (Player) e.getRightClicked();
				p.kickPlayer(e.getPlayer().getItemInHand().getItemMeta().getLore().get(0));
			}else{
				e.getPlayer().sendMessage("§4"+e.getRightClicked().getType().toString()+" is not a player !");
			}
		}
		if(e.getPlayer().getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§2§oInventory Clear Tool")){
			// A non-player target makes this cast throw, and the empty catch ignores it.
			try {
				((Player) e.getRightClicked()).getInventory().clear();
			} catch (Exception f) {
				
			}
		}
	}
	@EventHandler
	public void onEntityDamage(EntityDamageByEntityEvent e){
		try{
			if(e.getDamager() instanceof Player){
				Player p = (Player) e.getDamager();
				if(p.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§2§oMob delete tool")){
					LivingEntity ent = (LivingEntity) e.getEntity();
					ent.setHealth(0);			
				}
			}
		}catch(Exception f){
			
		}
	}
}
