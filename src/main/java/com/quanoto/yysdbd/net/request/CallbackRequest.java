/*
 * Posts a user's feedback text, identified by user id and token, and reads the reply as a plain
 * BaseBean. No setUrl call is made here, so the only address this class names is the URL_CALLBACK
 * handed to ProjectRequest in the constructor.
 */
package com.quanoto.yysdbd.net.request;

import com.quanoto.yysdbd.net.RequestAddress;
import android.content.Context;

import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.net.ProjectRequest;

import java.util.HashMap;
import java.util.Map;

public class CallbackRequest extends ProjectRequest {

    public CallbackRequest(Context context, BaseRequest.ActivityResponseListener listener) {
        super(context, listener, RequestAddress.URL_CALLBACK);
    }

    public void callback(String userId, String token, String content) {
        Map<String, String> para = new HashMap<>();
        para.put("userid", userId);
        para.put("content", content);
        para.put("token", token);
        rBuilder.setType(NetType.POST).setClz(BaseBean.class).setPara(para).create().execute();
    }

}
