/*
 * Starts each configured socket server: a Spring context scanned from the common package supplies
 * the server list and one LiuLiLogicService shared by every TcpSocketServer.
 */
package com.af.v4.system.common.socket;

import com.af.v4.system.common.liuli.logic.service.LiuLiLogicService;
import com.af.v4.system.common.socket.config.SocketConfig;
import com.af.v4.system.common.socket.config.SocketConfigItem;
import com.af.v4.system.common.socket.core.server.TcpSocketServer;

import java.util.List;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class SocketApplication {
    public static void main(String[] args) {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("com.af.v4.system.common");
        List<SocketConfigItem> socketServerList = context.getBean(SocketConfig.class).getSocketServerList();
        // With no list the method returns before any server starts.
        if (socketServerList == null) {
            return;
        }
        LiuLiLogicService liuLiLogicService = context.getBean(LiuLiLogicService.class);
        socketServerList.forEach(item -> {
            TcpSocketServer server = new TcpSocketServer(item, liuLiLogicService);
            server.run(item);
            // Each server gets its own hook that shuts down its event loops when the JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        });
    }
}
