// Game server stand-in: loads plug-ins, reads console lines
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.bukkit.util.Vector;

public class Server implements CommandSender {
	public final World world = new World();
	public final PluginManager pluginManager = new PluginManager();
	final List<JavaPlugin> plugins = new ArrayList<>();
	final Map<String, JavaPlugin> commands = new HashMap<>();
	final Player steve;
	public Server() {
		Bukkit.server = this;
		steve = (Player) world.spawn(new Location(world, 0, 64, 0), EntityType.PLAYER);
		steve.name = "Steve";
	}
	public String getName() {
		return "CONSOLE";
	}
	public void sendMessage(String message) {
		System.out.println("to CONSOLE: " + message);
	}
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(System.out, true, "UTF-8"));
		Server server = new Server();
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
		}
		Scanner in = new Scanner(System.in, "UTF-8");
		for (boolean on = true; on;) {
			try {
				on = server.run(in.hasNextLine() ? in.nextLine() : "stop");
			} catch (RuntimeException e) {
				System.out.println(e);
			}
		}
	}
	public void load(ClassLoader loader) throws Exception {
		Map<String, String> yml = new HashMap<>();
		BufferedReader in = new BufferedReader(new InputStreamReader(loader.getResourceAsStream("plugin.yml"), "UTF-8"));
		for (String l; (l = in.readLine()) != null;) {
			int colon = l.indexOf(':');
			if (colon > 0) {
				yml.put(l.substring(0, colon), l.substring(colon + 1).trim());
			}
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(yml.get("main")).newInstance();
		plugin.name = yml.get("name");
		for (String key : yml.keySet()) {
			// Unlike Bukkit, which reads plugin.yml as YAML, this takes flat key: value lines and
			// treats a key indented by exactly two spaces as a command name.
			if (key.matches("  \\S+")) {
				commands.put(key.trim().toLowerCase(), plugin);
			}
		}
		plugins.add(plugin);
		// onEnable runs right after loading, with no onLoad call first, unlike Bukkit.
		plugin.onEnable();
	}
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		String name = words[0].toLowerCase();
		JavaPlugin plugin = commands.get(name);
		if (plugin == null) {
			sender.sendMessage("Unknown command");
		} else {
			// The result of onCommand is ignored; Bukkit sends the command's usage text when it is
			// false.
			plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
	public boolean run(String line) {
		String[] w = line.split(" ");
		Entity target = world.entities.stream().filter(e -> line.equals(w[0] + " " + e.id)).findAny().orElse(null);
		if (line.startsWith("/")) {
			dispatch(steve, line.substring(1));
		} else if (w[0].equals("set")) {
			block(w, 1).setType(Material.valueOf(w[4]));
		} else if (w[0].equals("hold")) {
			ItemStack item = steve.getInventory().hand = new ItemStack(Material.valueOf(w[1]));
			if (w.length > 2) {
				item.meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', line.split(" ", 3)[2]));
			}
		} else if (w[0].equals("right") || w[0].equals("left")) {
			Block b = w.length > 3 ? block(w, 1) : null;
			if (b != null) {
				Location l = steve.location;
				Vector d = new Vector(b.x + .5 - l.x, b.y + .5 - l.y, b.z + .5 - l.z);
				l.direction = d.multiply(1 / Math.sqrt(d.x * d.x + d.y * d.y + d.z * d.z));
			}
			Action a = Action.valueOf(w[0].toUpperCase() + (b == null ? "_CLICK_AIR" : "_CLICK_BLOCK"));
			pluginManager.callEvent(new PlayerInteractEvent(steve, a, b));
		} else if (w[0].equals("sneak")) {
			steve.sneaking = !steve.sneaking;
		} else if (w[0].equals("spawn")) {
			world.spawn(block(w, 2).getLocation(), EntityType.valueOf(w[1]));
		} else if (w[0].equals("rclick") && target != null) {
			pluginManager.callEvent(new PlayerInteractEntityEvent(steve, target));
		} else if (w[0].equals("hit") && target != null) {
			pluginManager.callEvent(new EntityDamageByEntityEvent(steve, target));
		} else if (w[0].equals("stop")) {
			for (JavaPlugin plugin : plugins) {
				plugin.onDisable();
			}
			return false;
		} else {
			dispatch(this, line);
		}
		return true;
	}
	Block block(String[] w, int at) {
		return world.getBlockAt(Integer.parseInt(w[at]), Integer.parseInt(w[at + 1]), Integer.parseInt(w[at + 2]));
	}
}
