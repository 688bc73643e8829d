/*
 * Reacts to a RightClickNPC event by logging a console line and sending the clicking player a red
 * chat message.
 */
package me.NorneNex.NPC;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class OnClick implements Listener {
	/**
	 * Bukkit calls this method only if the annotation is present and the listener is registered.
	 */
	@EventHandler
	public void onClick(RightClickNPC event) {
		System.out.println("PACKET >> ur mom so fat this packet aint working");
		Player p = event.getPlayer();
		p.sendMessage(ChatColor.RED + "Banker NPC!");
	}
}
