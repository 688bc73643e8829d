// Stand-in for NMS's EntityPlayer: only its connection.
package net.minecraft.server.v1_16_R3;

public class EntityPlayer {

	public PlayerConnection playerConnection = new PlayerConnection();
}
