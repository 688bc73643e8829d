// Stand-in for Bukkit's InventoryClickEvent: a click on a slot of the open menu or of the player's
// own inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

	private final InventoryView view;
	private final Inventory clicked;
	private final int slot;
	private boolean cancelled;

	public InventoryClickEvent(InventoryView view, Inventory clicked, int slot) {
		this.view = view;
		this.clicked = clicked;
		this.slot = slot;
	}

	public InventoryView getView() { return view; }
	public Player getWhoClicked() { return view.getPlayer(); }
	public Inventory getClickedInventory() { return clicked; }
	public int getSlot() { return slot; }
	/**
	 * A null clicked inventory throws here, where Bukkit gives null for clicks outside the window.
	 */
	public ItemStack getCurrentItem() { return clicked.getItem(slot); }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
