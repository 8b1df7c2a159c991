/*
 * Posts a login attempt and reads the reply as LoginBean. The attempt carries the login type and
 * appid plus any of: access token and open id, an authorization code, or a username and password.
 * The caller decides which credentials to fill in; the others may be left empty.
 */
package com.quanoto.yysdbd.net.request;

import android.content.Context;

import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.net.ProjectRequest;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.yysdbd.net.RequestAddress;
import com.quanoto.yysdbd.net.bean.LoginBean;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest extends ProjectRequest {

    public LoginRequest(Context context, BaseRequest.ActivityResponseListener listener) {
        super(context, listener, RequestAddress.URL_LOGIN);
    }

    /**
     * 登录，空参数不提交
     */
    public void login(int loginType, String accessToken, String openId, String code, String username, String password) {
        Map<String, String> para = new HashMap<>();
        // logintype and appid are sent on every call. For example, a call whose only non-empty
        // credentials are username and password sends exactly logintype, appid, username and
        // password.
        para.put("logintype", loginType + "");
        para.put("appid", "YOUR_APP_ID");
        if (!StringUtil.isEmpty(accessToken))
            para.put("accesstoken", accessToken);
        if (!StringUtil.isEmpty(openId))
            para.put("openid", openId);
        if (!StringUtil.isEmpty(code))
            para.put("code", code);
        if (!StringUtil.isEmpty(username))
            para.put("username", username);
        if (!StringUtil.isEmpty(password))
            para.put("password", password);
        rBuilder.setClz(LoginBean.class).setType(NetType.POST).setPara(para).create().execute();
    }

}
