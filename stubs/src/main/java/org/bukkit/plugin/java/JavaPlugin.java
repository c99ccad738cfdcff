// Bukkit API stand-in
package org.bukkit.plugin.java;

import java.io.*;
import java.util.logging.*;

import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	public String name;
	final FileConfiguration config = new FileConfiguration();
	public void onEnable() {
	}
	public void onDisable() {
	}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
	public Logger getLogger() {
		return new Logger(name, null) {
			public void log(LogRecord r) {
				System.out.println("[" + getName() + "] " + r.getMessage());
			}
		};
	}
	public FileConfiguration getConfig() {
		return config;
	}
	public void saveConfig() {
		File dir = new File("plugins", name);
		dir.mkdirs();
		try {
			// Writes an empty config.yml; Bukkit saves the configuration's contents.
			new FileWriter(new File(dir, "config.yml")).close();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
