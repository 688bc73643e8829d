// Stand-in for NMS's NetworkManager: a real Netty channel whose "decoder" passes packets on as they are.
package net.minecraft.server.v1_16_R3;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.embedded.EmbeddedChannel;

public class NetworkManager {

	public Channel channel = new EmbeddedChannel();

	public NetworkManager() {
		channel.pipeline().addLast("decoder", new ChannelInboundHandlerAdapter());
	}
}
