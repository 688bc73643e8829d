/*
 * On each join, hooks a new PacketReader into the joining player's network channel.
 */
package me.NorneNex.NPC;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class OnJoin implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		PacketReader reader = new PacketReader();
		reader.inject(event.getPlayer());
	}
}
