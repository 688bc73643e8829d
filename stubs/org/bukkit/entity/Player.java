// Stand-in for Bukkit's Player: an offline-mode UUID, its own inventory and the one it has open.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {

	private final UUID uuid;
	private final Inventory inventory = new Inventory(36, null);
	private InventoryView view;

	public Player(String name) {
		super(name, false);
		uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public UUID getUniqueId() { return uuid; }
	public Inventory getInventory() { return inventory; }
	public InventoryView getOpenInventory() { return view; }

	// Prints the title and every slot whose item has a name that is not blank.
	public InventoryView openInventory(Inventory inventory) {
		view = new InventoryView(inventory, this);
		System.out.println("[" + getName() + "] opened " + inventory.getTitle());
		for (int i = 0; i < inventory.getSize(); i++) {
			ItemStack item = inventory.getItem(i);
			String name = item == null ? null : item.getItemMeta().getDisplayName();
			if (name != null && !name.trim().isEmpty()) {
				System.out.println("  " + i + ": " + item.getAmount() + " " + item.getType() + " " + name + " " + item.getItemMeta().getLore());
			}
		}
		return view;
	}

	public void closeInventory() {
		if (view != null) System.out.println("[" + getName() + "] closed " + view.getTitle());
		view = null;
	}
}
