/*
 * Serves TCP by turning each received chunk of bytes into text by the item's decode type, passing
 * it to the named logic, and writing the result back as bytes by its encode type. initBootstrap
 * stores the event loop group that destroy later shuts down, so destroy needs initBootstrap to
 * have run.
 */
package com.af.v4.system.common.socket.core.server;

import com.af.v4.system.common.liuli.logic.service.LiuLiLogicService;
import com.af.v4.system.common.socket.config.SocketConfigItem;
import com.af.v4.system.common.socket.enums.MsgTypeEnum;

import io.netty.bootstrap.AbstractBootstrap;
import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.ServerChannel;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.epoll.EpollEventLoopGroup;
import io.netty.channel.epoll.EpollServerSocketChannel;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioServerSocketChannel;

import java.nio.charset.StandardCharsets;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class TcpSocketServer extends SocketServer<ServerBootstrap, ServerChannel> {
    private final SocketConfigItem socketConfigItem;
    private final LiuLiLogicService liuLiLogicService;
    private EventLoopGroup group;

    @Override
    protected AbstractBootstrap<ServerBootstrap, ServerChannel> initBootstrap() {
        boolean linux = isLinux();
        // Epoll is used on Linux and NIO elsewhere, and the channel class chosen below must match
        // the group type.
        group = linux ? new EpollEventLoopGroup() : new NioEventLoopGroup();
        return new ServerBootstrap().group(group)
            .channel(linux ? EpollServerSocketChannel.class : NioServerSocketChannel.class)
            .childHandler(new MsgHandler());
    }

    @Override
    public void destroy() {
        group.shutdownGracefully();
    }

    /**
     * One handler instance is added to every accepted connection, which Netty allows only for
     * handlers marked Sharable.
     */
    @ChannelHandler.Sharable
    private class MsgHandler extends SimpleChannelInboundHandler<ByteBuf> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, ByteBuf msg) {
            // For HEX, the bytes 0x01 0xAB become "01ab"; otherwise the bytes are read as UTF-8.
            String data = socketConfigItem.getDecodeType() == MsgTypeEnum.HEX ? ByteBufUtil.hexDump(msg) : msg.toString(StandardCharsets.UTF_8);
            String result = liuLiLogicService.run(socketConfigItem.getLogicName(), data);
            // For HEX the result must be an even-length hex string, so "01ab" gives two bytes;
            // otherwise it is sent as UTF-8.
            ctx.writeAndFlush(Unpooled.wrappedBuffer(socketConfigItem.getEncodeType() == MsgTypeEnum.HEX ? ByteBufUtil.decodeHexDump(result) : result.getBytes(StandardCharsets.UTF_8)));
        }
    }
}
