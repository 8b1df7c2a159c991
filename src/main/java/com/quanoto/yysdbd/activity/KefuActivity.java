/*
 * Runs the customer-service screen. On start it requests group info for the current app id. When
 * the reply arrives with status 0, it stores the data in appinfo and loads the returned group
 * image into iv_qun. The chat and join-group buttons build deep-link intents from appinfo, so they
 * only work after that request has succeeded; before then they show a toast. The other buttons
 * close the screen or open XieyiActivity with an agreement type.
 */
package com.quanoto.yysdbd.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.base.ProjectBaseActivity;
import com.quanoto.yysdbd.bean.QQinfoBean;
import com.quanoto.yysdbd.net.RequestAddress;
import com.quanoto.yysdbd.net.bean.GetqqquninfoBean;

import java.util.Map;

/***
 * 客服
 */
public class KefuActivity extends ProjectBaseActivity{

    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.iv_qun)
    ImageView iv_qun;
    /**
     * Stays null until netSuccess gets a status-0 reply; liaotian and joinQQGroup check it before
     * reading any field.
     */
    private QQinfoBean appinfo;
    @Override
    protected void intScreen() {
        // The translucent status bar lets content draw under it; initView then sizes v_bar to the
        // status-bar height so the header sits below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        tv_middle.setText("我的客服");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Gives the placeholder bar the real status-bar height, only on the same API levels
            // where the translucent flag was set.
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
    }



    @Override
    protected void initData(Bundle bundle) {
        // Sends appid as a GET parameter and asks for the reply to be parsed as GetqqquninfoBean;
        // the result comes back through netSuccess or netFail.
        startNet(new BaseParams().
                addParams("appid", ProjectApp.getInstance().getAppid()).
                createParams(), NetType.GET,
                RequestAddress.URL_GETQQQUNINFO, GetqqquninfoBean.class);
    }



    @Override
    protected void initListener() {
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_kefu;
    }
    @Override
    protected void permissionSuccess(int requestCode, Object data) {
    }
    @Override
    protected void permissionFail(int requestCode, Object data) {
    }

    @Override
    protected void netSuccess(String url, String finalurl, BaseBean baseBean, String resultstr,
                              Object tag, Map<String, Object> tagMap,
                              Map<String, String> params, Map<String, String> headMap) {
        super.netSuccess(url, finalurl, baseBean, resultstr, tag, tagMap, params, headMap);
        // Replies are routed by URL, so this string must match the one used in initData exactly,
        // or the reply is silently ignored.
        if (RequestAddress.URL_GETQQQUNINFO.equals(url)){
            // This cast holds because initData asked for GetqqquninfoBean on this URL.
            GetqqquninfoBean getqqquninfoBean = (GetqqquninfoBean)baseBean;
            // Status 0 is treated as success; any other value shows the server's message and
            // leaves appinfo unchanged.
            if (getqqquninfoBean.getStatue() == 0) {
                this.appinfo = getqqquninfoBean.getData();
                Glide.with(getCurrentContext()).load(appinfo.getQqqunimage()).into(iv_qun);//显示二维码
            } else {
                ToastUtil.showToast(getCurrentContext(), StringUtil.getUIStr(getqqquninfoBean.getMessage()));
            }
        }
    }

    @Override
    protected void netFail(String url, String finalurl, Exception exception, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netFail(url, finalurl, exception, tag, tagMap, params, headMap);
    }

    @OnClick(R.id.ll_liaotian)
    void liaotian(){
        if (appinfo!=null){
            Intent intent = new Intent();
            // The customer-service id from appinfo is appended to the chat URI. If no installed
            // app handles the scheme, startActivity throws and the catch shows a toast instead.
            intent.setData(Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin="+ appinfo.getQqkefu()));//弹开对话框的链接
            try {
                startActivity(intent);
            } catch (Exception e) {
                ToastUtil.showToast(getCurrentContext(), "未安装手QQ或安装的版本不支持");
            }
        }else {
            ToastUtil.showToast(getCurrentContext(), "未获取到客服信息");
        }
    }

    /**
     * 通过群 key 发起手Q客户端申请加群
     */
    @OnClick(R.id.ll_qqqun)
    void joinQQGroup() {
        if(appinfo!=null){
            Intent intent = new Intent();
            // The group key is appended raw to the end of an already URL-encoded url value. A
            // missing handler app is caught the same way as in liaotian.
            intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + appinfo.getQqqunkey()));
            try {
                startActivity(intent);
            } catch (Exception e) {
                ToastUtil.showToast(getCurrentContext(), "未安装手QQ或安装的版本不支持");
            }
        }else {
            ToastUtil.showToast(getCurrentContext(), "未获取到客服信息");
        }
    }

    @OnClick(R.id.ib_back)
    void back(){
        finish();
    }

    @OnClick(R.id.tv_yonghuxieyi)
    void yonghuxieyi(){
        Bundle bundle = new Bundle();
        // Passed under the key xieyileixing: this button sends 1 and yinsixieyi sends 0.
        bundle.putInt("xieyileixing",1);
        goTo(XieyiActivity.class, bundle);
    }

    @OnClick(R.id.tv_yinsizhengce)
    void yinsixieyi(){
        Bundle bundle = new Bundle();
        bundle.putInt("xieyileixing",0);
        goTo(XieyiActivity.class, bundle);
    }
}
