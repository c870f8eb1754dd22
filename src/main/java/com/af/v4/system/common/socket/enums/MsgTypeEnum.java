/*
 * Selects hex or UTF-8 handling of message bytes; toType is case-sensitive, so "hex" throws.
 */
package com.af.v4.system.common.socket.enums;

public enum MsgTypeEnum {
    HEX,
    STRING;

    public static MsgTypeEnum toType(String value) {
        return valueOf(value);
    }
}
