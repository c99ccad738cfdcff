// Bukkit API stand-in
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	public final Material type;
	public ItemMeta meta = new ItemMeta();
	public ItemStack(Material type) {
		this.type = type;
	}
	public ItemMeta getItemMeta() {
		// Bukkit hands back a copy, so edits need setItemMeta, but here the stored meta itself is
		// returned and changes apply at once.
		return type == Material.AIR ? null : meta;
	}
	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}
}
