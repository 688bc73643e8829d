// Stand-in for CraftBukkit's CraftPlayer: the player the stand-in server creates, with its NMS handle.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import net.minecraft.server.v1_16_R3.EntityPlayer;

import org.bukkit.entity.Player;

public class CraftPlayer extends Player {

	private final EntityPlayer handle = new EntityPlayer();

	public CraftPlayer(String name) { super(name); }

	public EntityPlayer getHandle() { return handle; }
}
