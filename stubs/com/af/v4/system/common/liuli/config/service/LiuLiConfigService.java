// Stand-in for the LiuLi configuration centre: reads config/{name}.json from the working directory.
package com.af.v4.system.common.liuli.config.service;

import java.nio.file.Files;
import java.nio.file.Path;

import lombok.SneakyThrows;

import org.json.JSONObject;
import org.springframework.stereotype.Component;

@Component
public class LiuLiConfigService {
    @SneakyThrows
    public JSONObject get(String name) {
        Path path = Path.of("config", name + ".json");
        return Files.exists(path) ? new JSONObject(Files.readString(path)) : null;
    }
}
