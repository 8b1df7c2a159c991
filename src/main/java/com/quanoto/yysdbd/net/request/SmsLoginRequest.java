/*
 * Posts a phone number and code to the SMS-login address and reads the reply as LoginBean, the
 * same type LoginRequest uses. Unlike LoginRequest, no appid or login type is sent.
 */
package com.quanoto.yysdbd.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.net.ProjectRequest;
import com.quanoto.yysdbd.net.RequestAddress;
import com.quanoto.yysdbd.net.bean.LoginBean;

import java.util.HashMap;
import java.util.Map;

public class SmsLoginRequest extends ProjectRequest {
    public SmsLoginRequest(Context context, BaseRequest.ActivityResponseListener listener) {
        super(context, listener, RequestAddress.URL_SMSLOGIN);
    }

    public void smslogin(String phone, String code) {
        Map<String, String> para = new HashMap<>();
        para.put("phone", phone);
        para.put("code", code);
        rBuilder.setClz(LoginBean.class).setType(NetType.POST).setPara(para).create().execute();
    }

}
