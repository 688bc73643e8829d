// Stand-in for NMS's PlayerConnection: only its network manager.
package net.minecraft.server.v1_16_R3;

public class PlayerConnection {

	public NetworkManager networkManager = new NetworkManager();
}
