package com.fenvelin.code.base.utils;

import java.util.Map;

import org.springframework.web.client.RestTemplate;

/**
 * 替身: 基础库的 http 工具, 只做 GET
 */
public class HttpUtil {

    public static String get(String url, Map params, Map headers) {
        return new RestTemplate().getForObject(url, String.class);
    }
}
