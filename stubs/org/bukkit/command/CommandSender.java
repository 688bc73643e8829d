// Stand-in for Bukkit's CommandSender: prints what it is sent as "[NAME] text".
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {

	public final List<String> messages = new ArrayList<>();
	private final String name;
	private boolean op;

	public CommandSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() { return name; }
	public void setOp(boolean op) { this.op = op; }

	// The plugin's only permission, banker.reload, defaults to op.
	public boolean hasPermission(String permission) { return op; }

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}
}
