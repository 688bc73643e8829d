package me.NorneNex.NPC;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Called on the main thread when a player right-clicks an entity with the main hand.
 */
public class RightClickNPC extends Event {
	
	private static final HandlerList HANDLERS = new HandlerList();
	private final Player player;
	
	public RightClickNPC(Player player) {
		this.player = player;
	}
	
	public Player getPlayer() {
		return player;
	}
	
	@Override
	public HandlerList getHandlers() {
		return HANDLERS;
	}
	
	public static HandlerList getHandlerList() {
		return HANDLERS;
	}
}
