/*
 * Receives the WeChat SDK's callback after a login request. The SDK handle is created when the
 * view is set up and hands the launching intent back to this activity's onReq or onResp. An
 * authorization result is turned into a WxLoginEvent on the default EventBus before the screen
 * closes. Subscribers get the authorization code on success and a null code on any other outcome,
 * so they need not read SDK error codes themselves.
 */
package com.quanoto.yysdbd.wxapi;

import android.os.Bundle;

import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.base.ProjectBaseActivity;
import com.quanoto.yysdbd.event.WxLoginEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends ProjectBaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void intScreen() {
        // Sets the status bar to the transparent colour resource.
        ScreenUtil.setWindowStatusBarColor(this, ColorUtil.getResourceColor(getCurrentContext(), R.color.transparent));
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_wx;
    }

    @Override
    protected void initView() {
        //通过WXAPIFactory工厂，获取IWXAPI的示例
        api = WXAPIFactory.createWXAPI(this, ProjectApp.WXAPPID, true);
        //交给微信SDK处理传入的Intent，无法处理时关闭页面
        // When the SDK cannot handle the intent no callback will arrive, so the page is closed
        // here instead of staying open empty.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void permissionSuccess(int requestCode, Object object) {

    }

    @Override
    protected void permissionFail(int requestCode, Object object) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData(Bundle bundle) {

    }

    /**
     * 微信发送请求到第三方应用时，会回调到该方法
     */
    @Override
    public void onReq(BaseReq baseReq) {
        ToastUtil.showToast(getCurrentContext(), "onReq");
    }

    /**
     * 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
     */
    @Override
    public void onResp(BaseResp baseResp) {

        // Only authorization responses are forwarded; any other response type posts no event but
        // still reaches the finish call below.
        if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp resp = (SendAuth.Resp)baseResp;
            //判断是否请求成功，errCode等于0表示成功
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new WxLoginEvent(resp.code));
            } else {
                ToastUtil.showToast(getCurrentContext(), "登录失败");
                // A null code still posts an event, so subscribers also hear about failure or
                // cancellation and can tell it from success by the null code.
                EventBus.getDefault().post(new WxLoginEvent(null));
            }
        }
        // Runs for every response, so the page never stays open after the SDK has answered.
        finish();
    }

}
