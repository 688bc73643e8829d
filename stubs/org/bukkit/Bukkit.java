// Stand-in for Bukkit's static access to the running server (the stand-in Server).
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Bukkit {

	static Server server;

	public static Logger getLogger() { return server.getLogger(); }
	public static Server getScheduler() { return server; }
	public static Server getPluginManager() { return server; }
	public static CommandSender getConsoleSender() { return server.console; }
	public static Collection<? extends Player> getOnlinePlayers() { return server.players.values(); }

	public static Inventory createInventory(Player holder, int size, String title) {
		// The holder is dropped here; Bukkit's inventory keeps it as its holder.
		return new Inventory(size, title);
	}
}
