/*
 * Shows one agreement document chosen by the integer extra "xieyileixing". initData sets a
 * placeholder title from that code, configures the WebView, then issues a GET for the document.
 * netSuccess replaces the title with the server's name and renders the returned HTML. The shared
 * field xieyileixing is read once from the intent and sent as a request parameter.
 */
package com.quanoto.yysdbd.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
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
import com.quanoto.yysdbd.net.bean.XieyiInfoBean;

import java.util.Map;

/**
 * 用户协议，隐私协议
 */
public class XieyiActivity extends ProjectBaseActivity {


    @BindView(R.id.tv_middle)
    TextView tv_middle;

    @BindView(R.id.v_bar)
    View v_bar;

    @BindView(R.id.wb_data)
    WebView wb_data;
    /**
     * A missing extra gives 0. Codes other than 0, 1, 3 and 4 leave the title blank until the
     * server answers.
     */
    private int xieyileixing;//0：隐私协议。1：用户协议。3：个人信息收集清单。4：第三方信息共享清单

    @Override
    protected int setContentView() {
        return R.layout.activity_xieyi;
    }

    /**
     * Makes the status bar translucent only on API 21 and up, so content draws beneath it.
     * initView offsets this with the v_bar spacer.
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
     * Sets the spacer's height to the status bar height under the same API check, keeping the
     * title row below the translucent status bar. On older devices the spacer keeps its layout
     * height.
     */
    @Override
    protected void initView() {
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
        // Defaults to 0, so an intent without the extra opens the privacy agreement.
        xieyileixing = getIntent().getIntExtra("xieyileixing", 0);
        if (xieyileixing == 0) {
            tv_middle.setText("隐私协议");
        } else if (xieyileixing == 1) {
            tv_middle.setText("用户协议");
        } else if (xieyileixing == 3) {
            tv_middle.setText("个人信息收集清单");
        } else if (xieyileixing == 4) {
            tv_middle.setText("第三方信息共享清单");
        }

        WebSettings settings = wb_data.getSettings();
        // Wide viewport plus overview mode scale the page to fit the screen width. The text zoom
        // is a percentage, so 260 draws text at 2.6 times normal size.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setTextZoom(260);//设置字体的大小
        settings.setJavaScriptEnabled(true);
        wb_data.setLongClickable(false);
        wb_data.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;//消费长按事件，屏蔽长按
            }
        });
        // Sends the type code as a string, for example 3 becomes "3", together with the app id.
        // The response is parsed into XieyiInfoBean and arrives in netSuccess keyed by
        // URL_XIEYIXIANGQING.
        startNet(new BaseParams()
                        .addParams("xieyileixing", xieyileixing + "")
                        .addParams("appid", ProjectApp.getInstance().getAppid())
                        .createParams(),
                NetType.GET,
                RequestAddress.URL_XIEYIXIANGQING,
                XieyiInfoBean.class);
    }

    @Override
    protected void netSuccess(String url, String finalurl, BaseBean baseBean, String resultstr, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netSuccess(url, finalurl, baseBean, resultstr, tag, tagMap, params, headMap);
        // The callback is shared by every request this activity makes, so the URL check limits the
        // handling to the agreement request.
        if (RequestAddress.URL_XIEYIXIANGQING.equals(url)) {
            XieyiInfoBean xieyiInfoBean = (XieyiInfoBean) baseBean;
            // A statue of 0 means success. With null data the placeholder title stays and the
            // WebView stays blank. Any other statue only toasts the server message.
            if (xieyiInfoBean.getStatue() == 0) {
                if (xieyiInfoBean.getData() != null) {
                    tv_middle.setText(StringUtil.getUIStr(xieyiInfoBean.getData().getXieyimingcheng()));
                    // Loads the HTML with no base URL and no history URL, passed through getUIStr
                    // before rendering.
                    wb_data.loadDataWithBaseURL(null, StringUtil.getUIStr(xieyiInfoBean.getData().getXieyineirong()), "text/html", "utf-8", null);
                }
            } else {
                ToastUtil.showToast(getCurrentContext(), StringUtil.getUIStr(xieyiInfoBean.getMessage()));
            }
        }
    }

    @Override
    public void fail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        // A failed request gets no handling beyond the base class, so the page stays empty with
        // the placeholder title.
        super.fail(url, finalurl, e, tag, tagMap, params, headMap);
        if (RequestAddress.URL_XIEYIXIANGQING.equals(url)) {

        }
    }

    @OnClick({R.id.ib_back})
    void back() {
        finish();
    }
}
