// Stand-in for NMS's PacketPlayInUseEntity: a player's click on an entity.
package net.minecraft.server.v1_16_R3;

public class PacketPlayInUseEntity {

	private int a; // entity id
	private final EnumEntityUseAction action;
	private final EnumHand hand;

	public PacketPlayInUseEntity(int entityId, EnumEntityUseAction action, EnumHand hand) {
		a = entityId;
		this.action = action;
		this.hand = hand;
	}

	public EnumEntityUseAction b() { return action; }
	public EnumHand c() { return hand; }

	public enum EnumEntityUseAction {
		INTERACT, ATTACK, INTERACT_AT
	}
}
