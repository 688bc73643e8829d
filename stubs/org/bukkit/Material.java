// Stand-in for Bukkit's Material: the items the bank menus show.
package org.bukkit;

public enum Material {
	ARROW, BARRIER, BLACK_STAINED_GLASS_PANE, CHEST, DISPENSER, GOLD_INGOT, REDSTONE_TORCH
}
