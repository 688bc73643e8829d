package me.NorneNex.NPC;

import java.util.List;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import me.NorneNex.Main.Main;

import net.minecraft.server.v1_16_R3.EnumHand;
import net.minecraft.server.v1_16_R3.PacketPlayInUseEntity;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Listens to a player's incoming packets for right-clicks on entities.
 */
public class PacketReader {
	
	private static final String NAME = "BankerPacketReader";
	
	public void inject(Player player) {
		Channel channel = getChannel(player);
		if (channel.pipeline().get(NAME) != null) return;
		// After the server's own decoder, so packets arrive here already decoded.
		channel.pipeline().addAfter("decoder", NAME, new MessageToMessageDecoder<PacketPlayInUseEntity>() {
			@Override
			protected void decode(ChannelHandlerContext ctx, PacketPlayInUseEntity packet, List<Object> out) {
				out.add(packet); //pass the packet on to the server
				if (packet.b() == PacketPlayInUseEntity.EnumEntityUseAction.INTERACT && packet.c() == EnumHand.MAIN_HAND) {
					// This runs on Netty's thread; Bukkit events belong on the main thread.
					Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), () -> Bukkit.getPluginManager().callEvent(new RightClickNPC(player)));
				}
			}
		});
	}
	
	public void uninject(Player player) {
		Channel channel = getChannel(player);
		if (channel.pipeline().get(NAME) != null) {
			channel.pipeline().remove(NAME);
		}
	}
	
	private Channel getChannel(Player player) {
		return ((CraftPlayer) player).getHandle().playerConnection.networkManager.channel;
	}
}
