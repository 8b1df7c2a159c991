/*
 * Receives the WeChat SDK's callback after a payment. The SDK handle is created in initData, and
 * the incoming intent is dispatched to onResp. The outcome is shown as a toast and posted as a
 * PayEvent on the default EventBus, then the page closes.
 */
package com.quanoto.yysdbd.wxapi;

import android.os.Bundle;

import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.base.ProjectBaseActivity;
import com.quanoto.yysdbd.event.PayEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends ProjectBaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void intScreen() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_wx;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle bundle) {
        //通过WXAPIFactory工厂，获取IWXAPI的示例
        api = WXAPIFactory.createWXAPI(this, ProjectApp.WXAPPID, true);
        //交给微信SDK处理传入的Intent，无法处理时关闭页面
        if (!api.handleIntent(getIntent(), this)) {
            // An intent the SDK cannot handle brings no callback, so finishing here keeps the
            // empty page from staying open.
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
    public void onReq(BaseReq baseReq) {
        ToastUtil.showToast(this, "pay-onReq");
    }

    @Override
    public void onResp(BaseResp resp) {
        PayEvent payEvent;
        // 0 is success and -2 is user cancellation; cancellation and every other code both map to
        // PayEvent(false). Subscribers see only paid or not paid, and the toast is the only place
        // the two outcomes are told apart.
        if (resp.errCode == 0) {
            ToastUtil.showToast(this, "支付成功");
            payEvent = new PayEvent(true);
        } else if (resp.errCode == -2) {
            ToastUtil.showToast(this, "支付取消");
            payEvent = new PayEvent(false);
        } else {
            ToastUtil.showToast(this, "支付失败");
            payEvent = new PayEvent(false);
        }
        EventBus.getDefault().post(payEvent);
        finish();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitle() {

    }

}
