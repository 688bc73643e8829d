// Stand-in for Bukkit's Event; the stand-in server finds handlers by parameter type, not by list.
package org.bukkit.event;

public abstract class Event {

	public HandlerList getHandlers() { return null; }
}
