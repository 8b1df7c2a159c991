/*
 * Builds a string parameter map through chained addParams calls.
 */
package com.gy.mbaselibrary.net;

import com.gy.mbaselibrary.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 创建网络请求参数类
 */
public class BaseParams {

    /**
     * 参数集合
     **/
    private Map<String, String> params = new HashMap<>();

    /**
     * 添加post参数
     *
     * @param key
     * @param value
     * @return
     */
    public BaseParams addParams(String key, Object value) {
        // Empty keys and null or empty values are dropped; values are stored via toString, e.g. 1
        // becomes "1", and a repeated key replaces the earlier value.
        if (!StringUtil.isEmpty(key)) {
            if (value != null && !StringUtil.isEmpty(value.toString())) {
                params.put(key, value.toString());
            }
        }
        return this;
    }

    /**
     * 创建参数集合
     *
     * @return
     */
    public Map<String, String> createParams() {
        // Returns the same map instance, so later addParams calls still change it.
        return params;
    }

}
