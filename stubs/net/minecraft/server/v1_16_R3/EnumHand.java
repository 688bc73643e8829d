// Stand-in for NMS's EnumHand.
package net.minecraft.server.v1_16_R3;

public enum EnumHand {
	MAIN_HAND, OFF_HAND
}
