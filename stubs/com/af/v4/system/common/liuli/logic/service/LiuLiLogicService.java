// Stand-in for the LiuLi logic engine, which is not rebuilt: hands the data back unchanged.
package com.af.v4.system.common.liuli.logic.service;

import org.springframework.stereotype.Component;

@Component
public class LiuLiLogicService {
    public String run(String logicName, String data) {
        return data;
    }
}
