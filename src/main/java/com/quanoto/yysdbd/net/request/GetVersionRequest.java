/*
 * Fetches version information with a GET and reads the reply as GetVersionBean. getversion takes
 * no arguments: it always sends type "0" and the appid, so each call produces the same request.
 */
package com.quanoto.yysdbd.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.net.ProjectRequest;
import com.quanoto.yysdbd.net.RequestAddress;
import com.quanoto.yysdbd.net.bean.GetVersionBean;

import java.util.HashMap;
import java.util.Map;

public class GetVersionRequest extends ProjectRequest {

    public GetVersionRequest(Context context, BaseRequest.ActivityResponseListener listener) {
        super(context, listener, RequestAddress.URL_GETVERSION);
    }

    public void getversion() {
        Map<String, String> para = new HashMap<>();
        para.put("type", "0");
        para.put("appid", "YOUR_APP_ID");
        rBuilder.setClz(GetVersionBean.class).setType(NetType.GET).setPara(para).create().execute();
    }
}
