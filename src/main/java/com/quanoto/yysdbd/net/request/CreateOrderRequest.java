/*
 * Posts an order-creation call for a price id and an order type on behalf of a user identified by
 * id and token, reading the reply as OrderCreateBean. The address is the URL_CREATEORDER given to
 * the superclass.
 */
package com.quanoto.yysdbd.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.net.ProjectRequest;
import com.quanoto.yysdbd.net.RequestAddress;
import com.quanoto.yysdbd.net.bean.OrderCreateBean;

import java.util.HashMap;
import java.util.Map;

public class CreateOrderRequest extends ProjectRequest {

    public CreateOrderRequest(Context context, BaseRequest.ActivityResponseListener listener) {
        super(context, listener, RequestAddress.URL_CREATEORDER);
    }

    public void createOrder(String userId, String token, String priceId, int type) {
        Map<String, String> para = new HashMap<>();
        para.put("appid", "YOUR_APP_ID");
        para.put("userid", userId);
        para.put("token", token);
        para.put("priceid", priceId);
        // The int type is sent as text through the empty-string prefix; for example, type 1 goes
        // out as "1".
        para.put("type", "" + type);
        rBuilder.setClz(OrderCreateBean.class).setType(NetType.POST).setPara(para).create().execute();
    }

}
