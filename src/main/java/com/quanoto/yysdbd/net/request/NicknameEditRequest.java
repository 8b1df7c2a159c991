/*
 * Posts a new nickname for the user identified by user id and token, reading the reply as
 * NicknameEditBean. All four parameters are put without checks, so unlike in LoginRequest an empty
 * nickname is still sent under its key.
 */
package com.quanoto.yysdbd.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.net.ProjectRequest;
import com.quanoto.yysdbd.net.RequestAddress;
import com.quanoto.yysdbd.net.bean.NicknameEditBean;

import java.util.HashMap;
import java.util.Map;

public class NicknameEditRequest extends ProjectRequest {

    public NicknameEditRequest(Context context, BaseRequest.ActivityResponseListener listener) {
        super(context, listener, RequestAddress.URL_NICKEDIT);
    }

    public void nickEdit(String userId, String token, String nickName) {
        Map<String, String> para = new HashMap<>();
        para.put("appid", "YOUR_APP_ID");
        para.put("userid", userId);
        para.put("token", token);
        para.put("nickname", nickName);
        rBuilder.setClz(NicknameEditBean.class).setType(NetType.POST).setPara(para).create().execute();
    }
}
