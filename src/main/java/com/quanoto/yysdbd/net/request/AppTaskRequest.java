/*
 * Sends app-level reports to the server: one error report carrying device and version details, and
 * three reports that carry only the appid. Each method builds a fresh HashMap of string
 * parameters. It then chains the inherited rBuilder through POST, an explicit URL, the parameters,
 * create and execute. The constructor hands URL_ADDERROR and the listener to ProjectRequest, while
 * every method names its own address on the builder, so one instance can issue any of the four
 * calls.
 */
package com.quanoto.yysdbd.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.net.ProjectRequest;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.net.RequestAddress;

import java.util.HashMap;
import java.util.Map;

public class AppTaskRequest extends ProjectRequest {

    public AppTaskRequest(Context context, BaseRequest.ActivityResponseListener listener) {
        super(context, listener, RequestAddress.URL_ADDERROR);
    }

    public void errorAdd(String errorStr) {
        Map<String, String> para = new HashMap<>();
        para.put("appid", "YOUR_APP_ID");
        para.put("errorstr", errorStr);
        // Model, brand and system version are each added only when StringUtil.isEmpty rejects
        // them, so a device that reports no brand sends no brand key at all.
        if (!StringUtil.isEmpty(ProjectApp.getInstance().getModel())) {
            para.put("model", ProjectApp.getInstance().getModel());
        }
        if (!StringUtil.isEmpty(ProjectApp.getInstance().getBrand())) {
            para.put("brand", ProjectApp.getInstance().getBrand());
        }
        if (!StringUtil.isEmpty(ProjectApp.getInstance().getSystemv())) {
            para.put("systemversion", ProjectApp.getInstance().getSystemv());
        }
        // Version code and name become strings by concatenation with an empty string; a code of 12
        // is sent as "12", and a null name would be sent as the text null rather than left out.
        para.put("vcode", ProjectApp.getInstance().getVersionCode() + "");
        para.put("vname", ProjectApp.getInstance().getVersionName() + "");
        rBuilder.setType(NetType.POST).setUrl(RequestAddress.URL_ADDERROR).setPara(para).create().execute();
    }

    /**
     * newUser, upApp and liveUser send the same single appid parameter and differ only in the
     * address they post to.
     */
    public void newUser() {
        Map<String, String> para = new HashMap<>();
        para.put("appid", "YOUR_APP_ID");
        rBuilder.setType(NetType.POST).setUrl(RequestAddress.URL_NEWUSER).setPara(para).create().execute();
    }

    public void upApp() {
        Map<String, String> para = new HashMap<>();
        para.put("appid", "YOUR_APP_ID");
        rBuilder.setType(NetType.POST).setUrl(RequestAddress.URL_UPAPP).setPara(para).create().execute();
    }

    public void liveUser() {
        Map<String, String> para = new HashMap<>();
        para.put("appid", "YOUR_APP_ID");
        rBuilder.setType(NetType.POST).setUrl(RequestAddress.URL_LIVEUSER).setPara(para).create().execute();
    }
}
