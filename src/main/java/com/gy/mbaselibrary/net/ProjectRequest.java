/*
 * Holds a RequestBuilder prepared with a context, a listener and, for one constructor, a URL, and
 * passes tag calls on to it. The private no-argument constructor leaves rBuilder unset, so usable
 * instances come only from the two public constructors. getResultUrl builds a GET query string the
 * same way BaseRequest does, and is protected so that subclasses can reuse it.
 */
package com.gy.mbaselibrary.net;

import android.content.Context;
import android.net.Uri;

import java.util.Iterator;
import java.util.Map;

public class ProjectRequest {

    protected RequestBuilder rBuilder;
    private ProjectRequest() {

    }

    public ProjectRequest(Context context, BaseRequest.ActivityResponseListener activityResponseListener, String url) {
        rBuilder = RequestBuilder.build()
                .setActivityResponseListener(activityResponseListener)
                .setContext(context)
                .setUrl(url);
    }
    /**
     * The URL is left unset here and must be given to rBuilder before the request is sent.
     */
    public ProjectRequest(Context context, BaseRequest.ActivityResponseListener activityResponseListener) {
        rBuilder = RequestBuilder.build()
                .setActivityResponseListener(activityResponseListener)
                .setContext(context);
    }

    public void setTag(Object object) {
        rBuilder.setTag(object);
    }

    public void addTag(String key,Object object) {
        rBuilder.addTag(key,object);
    }
    protected String getResultUrl(String url, Map<String, String> params) {
        //判断是否为null
        if (params == null) return url;
        //判断是否有参数
        if (params.size() == 0) return url;
        StringBuilder sb = new StringBuilder(url);
        sb.append("?");
        //遍历拼接
        Iterator<String> iterator=params.keySet().iterator();
        while (iterator.hasNext()){
            String key=iterator.next();
            sb.append(key);
            sb.append("=");
            sb.append(Uri.encode(params.get(key)));
            sb.append("&");
        }

        //删除最后一个多余的&符号
        sb.deleteCharAt(sb.lastIndexOf("&"));
        //返回
        return sb.toString();

    }
}
