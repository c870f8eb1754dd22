/*
 * Base class for socket servers that share one startup routine. run logs the item, asks the
 * subclass for a configured Netty bootstrap, and then binds that same bootstrap to every port in
 * the item, blocking until each bind completes. Subclasses supply the bootstrap and their own
 * shutdown.
 */
package com.af.v4.system.common.socket.core.server;

import com.af.v4.system.common.socket.config.SocketConfigItem;

import io.netty.bootstrap.AbstractBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SocketServer<B extends AbstractBootstrap<B, C>, C extends Channel> {
    private final Logger LOGGER = LoggerFactory.getLogger(SocketServer.class);

    public void run(SocketConfigItem socketConfigItem) {
        String socketType = socketConfigItem.getType().getValue();
        LOGGER.info("开始初始化{}服务端[{}],监听端口{},回调业务逻辑名[{}]", socketType, socketConfigItem.getName(), socketConfigItem.getPorts(), socketConfigItem.getLogicName());
        AbstractBootstrap<B, C> bootstrap = initBootstrap();
        socketConfigItem.getPorts()
            .forEach(o -> {
                try {
                    // Each port is parsed from its string form, so "8080" and 8080 both work. A
                    // non-numeric entry throws NumberFormatException, and the ports after it are
                    // left unbound.
                    ChannelFuture channelFuture = bootstrap.bind(Integer.parseInt(o.toString())).sync();
                    channelFuture.channel().closeFuture()
                        .addListener((ChannelFutureListener) future -> future.channel().close());
                } catch (InterruptedException e) {
                    LOGGER.error("启动{}服务端[{}]时发生异常", socketType, socketConfigItem.getName(), e);
                    throw new RuntimeException(e);
                }
            });
    }

    protected abstract AbstractBootstrap<B, C> initBootstrap();

    public abstract void destroy();

    protected boolean isLinux() {
        // Matches any os.name that contains "linux", ignoring case.
        String os = System.getProperty("os.name").toLowerCase();
        return os.contains("linux");
    }
}
