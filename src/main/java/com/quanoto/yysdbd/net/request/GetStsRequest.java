/*
 * Posts the user id, token, file types, a time value and a folder name to the address given at
 * construction, and reads the reply as GetStsBean.
 */
package com.quanoto.yysdbd.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.net.ProjectRequest;
import com.quanoto.yysdbd.net.RequestAddress;
import com.quanoto.yysdbd.net.bean.GetStsBean;

import java.util.HashMap;
import java.util.Map;

public class GetStsRequest extends ProjectRequest {

    public GetStsRequest(Context context, BaseRequest.ActivityResponseListener listener) {
        super(context, listener, RequestAddress.URL_GETSTS);
    }

    public void getSts(String userId, String token, String fileTypes, long fileTime, String directory) {
        Map<String, String> para = new HashMap<>();
        para.put("userid", userId);
        para.put("token", token);
        para.put("filetypes", fileTypes);
        // The fileTime argument goes out under the key deletetime and the directory argument under
        // folder. A fileTime of 0 is sent as "0".
        para.put("deletetime", fileTime + "");
        para.put("folder", directory);
        rBuilder.setClz(GetStsBean.class).setType(NetType.POST).setPara(para).create().execute();
    }
}
