/*
 * Thin wrapper over the inherited rBuilder. Both baseNet overloads set the response class, request
 * type, headers and url, then create and execute the request.
 */
package com.gy.mbaselibrary.net;

import android.content.Context;

import com.google.gson.Gson;

import java.util.Map;

/**
 * 网络请求
 */
public class BaseNetRequest extends ProjectRequest {

    public BaseNetRequest(Context context, BaseRequest.ActivityResponseListener activityResponseListener) {
        super(context, activityResponseListener);
    }

    /**
     * 基础网络请求
     *
     * @param paramMap
     * @param headMap
     * @param netType
     * @param url
     * @param clazz
     */
    public void baseNet(Map<String, String> paramMap, Map<String, String> headMap, NetType netType, String url, Class clazz) {
        // Parameter overload: passes the map through setPara, e.g. a map built by
        // BaseParams.createParams.
        rBuilder.setClz(clazz)
                .setType(netType)
                .setHeadMap(headMap)
                .setUrl(url)
                .setPara(paramMap)
                .create()
                .execute();
    }

    /**
     * 基础网络请求
     *
     * @param body
     * @param headMap
     * @param netType
     * @param url
     * @param clazz
     */
    public void baseNet(Object body, Map<String, String> headMap, NetType netType, String url, Class clazz) {
        // Body overload: serializes the object with Gson into a JSON string and sets it as body
        // content instead of parameters.
        rBuilder.setClz(clazz)
                .setType(netType)
                .setHeadMap(headMap)
                .setUrl(url)
                .setBodycontent(new Gson().toJson(body))
                .create()
                .execute();
    }
}
