/*
 * Holds one server's settings with chainable Lombok setters: decodeType shapes incoming bytes,
 * encodeType shapes outgoing replies, and logicName picks the logic run per message.
 */
package com.af.v4.system.common.socket.config;

import com.af.v4.system.common.socket.enums.MsgTypeEnum;
import com.af.v4.system.common.socket.enums.SocketTypeEnum;

import lombok.Data;
import lombok.experimental.Accessors;

import org.json.JSONArray;

@Data
@Accessors(chain = true)
public class SocketConfigItem {
    private String name;
    private SocketTypeEnum type;
    private MsgTypeEnum encodeType;
    private MsgTypeEnum decodeType;
    private JSONArray ports;
    private String logicName;
}
