/*
 * Lists socket kinds, only TCP, converting to and from the exact constant name.
 */
package com.af.v4.system.common.socket.enums;

public enum SocketTypeEnum {
    TCP;

    public String getValue() {
        return name();
    }

    public static SocketTypeEnum toType(String value) {
        return valueOf(value);
    }
}
