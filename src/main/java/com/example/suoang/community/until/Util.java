/*
 * Builds request parameters in three ways: it pairs key and value arrays into a map, turns a JSON
 * object's entries into form fields, and joins pairs into a query string.
 */
package com.example.suoang.community.until;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

public class Util {
    /**
     * Pairs keys[i] with values[i], so values needs at least as many entries as keys; a repeated
     * key keeps its last value.
     */
    public static Map<String, Object> buildPostMap(String[] keys, Object[] values) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keys.length; i++) {
            map.put(keys[i], values[i]);
        }
        return map;
    }

    //每个键值作为表单字段提交
    public static RequestParams buildPostParams(String json) {
        RequestParams params = new RequestParams();
        for (Map.Entry<String, Object> entry : JSON.parseObject(json).entrySet()) {
            params.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return params;
    }

    //拼出 "?k=v&k=v"
    public static String buildGetParams(int n, String[] keys, Object[] values) {
        StringBuilder params = new StringBuilder();
        // Only the first n pairs are used; for example, n=2 with keys {a,b} and values {1,2} gives
        // "?a=1&b=2".
        for (int i = 0; i < n; i++) {
            params.append(i == 0 ? "?" : "&").append(keys[i]).append("=").append(values[i]);
        }
        return params.toString();
    }
}
