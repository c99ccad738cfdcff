// Bukkit API stand-in
package org.bukkit;

public enum ChatColor {
	GOLD;
	public static String translateAlternateColorCodes(char c, String text) {
		// Bukkit also lowercases the code letter after §; this keeps its case.
		return text.replaceAll(java.util.regex.Pattern.quote(c + "") + "(?=[0-9a-fk-orA-FK-OR])", "§");
	}
	public String toString() {
		return "§6";
	}
}
