/*
 * Posts a code for the user identified by user id and token to the URL_USECODE address, reading
 * the reply as a BaseBean. Each parameter is put without checks, and HashMap accepts null values,
 * so a null code still gets its key in the map.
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

public class UsecodeRequest extends ProjectRequest {

    public UsecodeRequest(Context context, BaseRequest.ActivityResponseListener listener) {
        super(context, listener, RequestAddress.URL_USECODE);
    }

    public void useCode(String userId, String token, String code) {
        Map<String, String> para = new HashMap<>();
        para.put("userid", userId);
        para.put("token", token);
        para.put("code", code);
        rBuilder.setClz(BaseBean.class).setType(NetType.POST).setPara(para).create().execute();
    }

}
