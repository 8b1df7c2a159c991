/*
 * Feedback screen. queren checks that the trimmed text is non-empty, shows a progress dialog and
 * POSTs the text with the current user's id, token and the app id. netSuccess and netFail both
 * dismiss that dialog for the feedback URL. Success toasts and closes the screen, and a server
 * error toasts its message so the user can retry.
 */
package com.quanoto.yysdbd.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.base.ProjectBaseActivity;
import com.quanoto.yysdbd.net.RequestAddress;

import java.util.Map;

public class YijianfankuiActivity extends ProjectBaseActivity {

    @BindView(R.id.et_callback)
    EditText et_callback;

    @BindView(R.id.tv_middle)
    TextView tv_middle;

    @BindView(R.id.v_bar)
    View v_bar;

    @Override
    protected int setContentView() {
        return R.layout.activity_yijianfankui;
    }

    /**
     * Same translucent status bar setup as the other activities, limited to API 21 and up.
     */
    @Override
    protected void intScreen() {
        //设置状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void initTitle() {

    }

    /**
     * The title is fixed, and the spacer is sized to the status bar height so the header clears
     * the translucent status bar.
     */
    @Override
    protected void initView() {
        tv_middle.setText("意见反馈");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams lp_v_bar = v_bar.getLayoutParams();
            lp_v_bar.height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void netSuccess(String url, String finalurl, BaseBean baseBean, String resultstr, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netSuccess(url, finalurl, baseBean, resultstr, tag, tagMap, params, headMap);
        if (RequestAddress.URL_CALLBACK.equals(url)) {
            // Dismisses the dialog before branching, so it closes whether the server accepts or
            // rejects the feedback.
            hideNetDialog();
            // Statue 0 means accepted. The screen finishes only then, so after an error the typed
            // text stays for another attempt.
            if (baseBean.getStatue() == 0) {
                ToastUtil.showToast(getCurrentContext(), "提交成功");
                finish();
            } else {
                ToastUtil.showToast(getCurrentContext(), StringUtil.getUIStr(baseBean.getMessage()));
            }
        }
    }

    @Override
    protected void netFail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        // Hiding the dialog on failure keeps the progress dialog from staying up after a network
        // error.
        super.netFail(url, finalurl, e, tag, tagMap, params, headMap);
        if (RequestAddress.URL_CALLBACK.equals(url)) {
            hideNetDialog();
        }
    }

    @OnClick({R.id.ib_back})
    void exit() {
        finish();
    }

    @OnClick({R.id.bt_queren})
    void queren() {
        // Trimming first means input of only spaces counts as empty and is rejected without a
        // request.
        String callback_str = et_callback.getText().toString().trim();
        if (StringUtil.isEmpty(callback_str)) {
            ToastUtil.showToast(getCurrentContext(), "请输入您的反馈内容");
        } else {
            showNetDialog();
            // Reads userid and token from the application's current user bean, so a user bean must
            // be present before submitting.
            startNet(new BaseParams()
                            .addParams("content", callback_str)
                            .addParams("userid", ProjectApp.getInstance().getUserBean().getUserid())
                            .addParams("token", ProjectApp.getInstance().getUserBean().getToken())
                            .addParams("appid", ProjectApp.getInstance().getAppid())
                            .addParams("appname", "言语速对宝典")
                            .createParams(),
                    NetType.POST,
                    RequestAddress.URL_CALLBACK,
                    BaseBean.class);
        }
    }
}
