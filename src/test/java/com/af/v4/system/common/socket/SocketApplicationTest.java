/*
 * Starts the application and expects each port to answer two sent bytes with their four-character
 * hex text, which holds when the ports decode HEX, encode STRING and the logic returns its input.
 */
package com.af.v4.system.common.socket;

import static org.junit.Assert.assertEquals;

import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class SocketApplicationTest {
    @Test(timeout = 20000)
    public void repliesWithHexTextOfMessageOnEachPort() throws Exception {
        SocketApplication.main(new String[0]);
        for (int port : new int[]{9101, 9102}) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                socket.getOutputStream().write(new byte[]{0x01, (byte) 0xab});
                assertEquals("01ab", new String(socket.getInputStream().readNBytes(4), StandardCharsets.UTF_8));
            }
        }
    }
}
