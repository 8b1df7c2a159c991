/*
 * Fluent builder that collects the listener, context, URL, response class, method, headers,
 * params, body and tags for a BaseRequest. Each setter stores its value and returns this, and
 * create copies the current values into a new BaseRequest. The method defaults to POST, and every
 * other unset field stays null.
 */
package com.gy.mbaselibrary.net;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 构建 BaseRequest；每次 create() 都生成新的 BaseRequest
 */
public class RequestBuilder {

    private BaseRequest.ActivityResponseListener activityResponseListener;
    private Context context;
    private String url;
    private Class clz;
    /**
     * POST unless setType is called.
     */
    private NetType type = NetType.POST;
    private Map<String, String> headMap;
    private Map<String, String> params;
    private String bodycontent;
    /**
     * One map per builder; create passes this same map object to every request it builds.
     */
    private final Map<String, Object> tagMap = new HashMap<>();

    public static RequestBuilder build() {
        return new RequestBuilder();
    }

    public RequestBuilder setActivityResponseListener(BaseRequest.ActivityResponseListener activityResponseListener) {
        this.activityResponseListener = activityResponseListener;
        return this;
    }

    public RequestBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public RequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder setClz(Class clz) {
        this.clz = clz;
        return this;
    }

    public RequestBuilder setType(NetType type) {
        this.type = type;
        return this;
    }

    public RequestBuilder setHeadMap(Map<String, String> headMap) {
        this.headMap = headMap;
        return this;
    }

    public RequestBuilder setPara(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public RequestBuilder setBodycontent(String bodycontent) {
        this.bodycontent = bodycontent;
        return this;
    }

    /**
     * 回调里的 tag 取自 tagMap 的 "tag"
     */
    public RequestBuilder setTag(Object tag) {
        // Writes the same entry as addTag with key "tag", so a later call replaces the earlier
        // value.
        tagMap.put("tag", tag);
        return this;
    }

    public RequestBuilder addTag(String key, Object tag) {
        tagMap.put(key, tag);
        return this;
    }

    /**
     * Can be called more than once; each call builds a new BaseRequest from the values current at
     * that moment.
     */
    public BaseRequest create() {
        BaseRequest request = new BaseRequest();
        request.setActivityResponseListener(activityResponseListener);
        request.setContext(context);
        request.setUrl(url);
        request.setClz(clz);
        request.setType(type);
        request.setHeadMap(headMap);
        request.setParams(params);
        request.setBodycontent(bodycontent);
        request.setTagMap(tagMap);
        return request;
    }
}
