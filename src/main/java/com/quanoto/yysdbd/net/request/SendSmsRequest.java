/*
 * Posts a phone number to the URL_SENDSMS address given at construction. The reply is read into a
 * plain BaseBean, so the response carries no typed data field.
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

public class SendSmsRequest extends ProjectRequest {

    public SendSmsRequest(Context context, BaseRequest.ActivityResponseListener listener) {
        super(context, listener, RequestAddress.URL_SENDSMS);
    }

    public void sendSms(String phone) {
        Map<String, String> para = new HashMap<>();
        para.put("phone", phone);
        rBuilder.setClz(BaseBean.class).setType(NetType.POST).setPara(para).create().execute();
    }

}
