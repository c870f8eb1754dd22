/*
 * Reads the "SocketConfig" entry from the LiuLi config service once, when the object is
 * constructed. Each element of that entry's "server" array becomes a SocketConfigItem holding its
 * name, socket type, encode and decode message types, ports and logic name.
 */
package com.af.v4.system.common.socket.config;

import com.af.v4.system.common.liuli.config.service.LiuLiConfigService;
import com.af.v4.system.common.socket.enums.MsgTypeEnum;
import com.af.v4.system.common.socket.enums.SocketTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.springframework.stereotype.Component;

@Component
public class SocketConfig {
    private static final String CONFIG_NAME = "SocketConfig";
    /** 需要启动的服务端配置 */
    private List<SocketConfigItem> socketServerList;

    public SocketConfig(LiuLiConfigService liuLiConfigService) {
        JSONObject config = liuLiConfigService.get(CONFIG_NAME);
        // With no config or no "server" array, the list stays null, so getSocketServerList returns
        // null rather than an empty list.
        if (config == null) {
            return;
        }
        JSONArray serverJSONArray = config.optJSONArray("server");
        if (serverJSONArray == null) {
            return;
        }
        this.socketServerList = new ArrayList<>(serverJSONArray.length());
        serverJSONArray.forEach(o -> {
            // Each array element must be a JSON object; getString and getJSONArray throw
            // JSONException on a missing key, which aborts construction.
            JSONObject server = (JSONObject) o;
            socketServerList.add(new SocketConfigItem()
                .setName(server.getString("name"))
                .setType(SocketTypeEnum.toType(server.getString("type")))
                .setEncodeType(MsgTypeEnum.toType(server.getString("encodeType")))
                .setDecodeType(MsgTypeEnum.toType(server.getString("decodeType")))
                .setPorts(server.getJSONArray("ports"))
                .setLogicName(server.getString("logicName")));
        });
    }

    public List<SocketConfigItem> getSocketServerList() {
        return socketServerList;
    }
}
