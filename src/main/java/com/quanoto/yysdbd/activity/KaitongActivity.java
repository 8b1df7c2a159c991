/*
 * Membership purchase screen. It shows the logged-in user's nickname and avatar, requests the
 * price list and the user's VIP state, and turns a chosen price into an order paid through an
 * IWXAPI client. Replies arrive in netSuccess and netFail, which branch on the request URL. The
 * price reply fills the prices list that JiageAdapter is built from and that itemClickListener and
 * confirm index into. After the payment request is sent, a PayEvent on the main thread closes the
 * dialog, and a successful one closes the screen and posts KaitongEvent. The activation-code
 * dialog sends its code through UsecodeRequest, whose reply comes back in success().
 */
package com.quanoto.yysdbd.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.TimeUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.adapter.JiageAdapter;
import com.quanoto.yysdbd.base.ProjectBaseActivity;
import com.quanoto.yysdbd.dialog.ShuruDialog;
import com.quanoto.yysdbd.event.KaitongEvent;
import com.quanoto.yysdbd.event.PayEvent;
import com.quanoto.yysdbd.net.RequestAddress;
import com.quanoto.yysdbd.net.bean.GetpricelistBean;
import com.quanoto.yysdbd.net.bean.IsVipBean;
import com.quanoto.yysdbd.net.bean.OrderCreateBean;
import com.quanoto.yysdbd.net.request.UsecodeRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KaitongActivity extends ProjectBaseActivity implements View.OnClickListener, OnItemClickListener {

    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_daoririqi)
    TextView tv_daoririqi;
    /**
     * Round-cropped avatar options with the default head image as placeholder and error. They are
     * built in initData and applied after the per-request placeholder and error.
     */
    private RequestOptions headOptions;
    @BindView(R.id.rv_jiage)
    RecyclerView rv_jiage;
    private JiageAdapter jiageAdapter;
    @BindView(R.id.tv_price)
    TextView tv_price;
    /**
     * Filled only from a successful price reply. The adapter, the displayed price and confirm all
     * read it by the adapter's chosen index.
     */
    private List<GetpricelistBean.DataBean> prices = new ArrayList<>();
    @BindView(R.id.tv_huiyuanneirong)
    TextView tv_huiyuanneirong;
    /*支付相关*/
    private IWXAPI api;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.ib_back)
        /*返回*/
    void back() {
        finish();
    }

    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            changeStatusBarTextImgColor(true);
        }
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_kaitong;
    }

    @Override
    protected void initView() {
        v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        // Lays the price items out in two columns.
        rv_jiage.setLayoutManager(new GridLayoutManager(getCurrentContext(), 2));
        tv_huiyuanneirong.setText(StringUtil.getResourceString(R.string.huiyuanneirong));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        headOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop()
                .error(R.mipmap.dheadimage)
                .skipMemoryCache(false)
                .placeholder(R.mipmap.dheadimage);//图片加载出来前，显示的图片

        // finish() only schedules closing. The statements after this if/else still run and still
        // read getUserBean().
        if (ProjectApp.getInstance().isLogin()) {//用户已登录
            tv_nickname.setText(StringUtil.getUIStr(ProjectApp.getInstance().getUserBean().getNickname()));
            Glide.with(getCurrentContext())
                    .load(ProjectApp.getInstance().getUserBean().getHeadimage())
                    .placeholder(R.mipmap.dheadimage)
                    .error(R.mipmap.dheadimage)
                    .apply(headOptions)
                    .into(iv_head);
        } else {
            finish();
        }
        /*获取价格列表*/
        startNet(new BaseParams().createParams(), NetType.GET,
                RequestAddress.URL_GETPRICELIST, GetpricelistBean.class);
        /*是否为会员*/
        startNet(new BaseParams()
                        .addParams("userid", ProjectApp.getInstance().getUserBean().getUserid())
                        .addParams("token", ProjectApp.getInstance().getUserBean().getToken())
                        .createParams(),
                NetType.POST, RequestAddress.URL_ISVIP, IsVipBean.class);
        // The app id is registered with the client before any order reply can lead to sendReq.
        api = WXAPIFactory.createWXAPI(this, ProjectApp.WXAPPID, true);
        api.registerApp(ProjectApp.WXAPPID);
        // This activity is passed twice, matching the two listener interfaces it implements; item
        // taps reach itemClickListener.
        jiageAdapter = new JiageAdapter(getCurrentContext(), prices, this, this);
        rv_jiage.setAdapter(jiageAdapter);
    }

    @Override
    protected void netSuccess(String url, String tag, BaseBean back, String forwardNet, Object tag2, Map<String, Object> tag3, Map<String, String> params, Map<String, String> params2) {
        super.netSuccess(url, tag, back, forwardNet, tag2, tag3, params, params2);
        // Responses are routed by exact URL string, so these addresses must match the ones passed
        // to startNet.
        if (RequestAddress.URL_GETPRICELIST.equals(url)) {//获取价格列表
            GetpricelistBean getpricelistBean = (GetpricelistBean) back;
            // Status 0 with data counts as success. Only a list of at least two entries refreshes
            // the adapter and makes index 1 the default choice. Its price is divided by 100 for
            // display, so a price of 1990 passes 19.9f to getUIStr.
            if (getpricelistBean.getStatue() == 0 && getpricelistBean.getData() != null) {
                prices.clear();
                prices.addAll(getpricelistBean.getData());
                if (prices.size() >= 2) {
                    prices.clear();
                    prices.addAll(getpricelistBean.getData());
                    jiageAdapter.notifyDataSetChanged();
                    if (prices.size() > 1) {
                        jiageAdapter.setChoseposition(1);
                        jiageAdapter.notifyDataSetChanged();
                        tv_price.setText("￥" + StringUtil.getUIStr(prices.get(1).getPrice()/100f));
                    }
                }
            }
        } else if (RequestAddress.URL_CREATEORDER.equals(url)) {//创建订单
            OrderCreateBean orderCreateBean = (OrderCreateBean) back;
            // On status 0 the progress dialog from confirm is replaced by one for the payment
            // call, and the order data is copied into a PayReq. packageValue is the fixed value
            // the payment SDK expects for app payments; the dialog stays up until payChange closes
            // it.
            if (orderCreateBean.getStatue() == 0) {
                showNetDialog("正在调用微信支付", true);
                PayReq req = new PayReq();
                req.appId = orderCreateBean.getData().getAppId();
                req.partnerId = orderCreateBean.getData().getPartnerId();
                req.prepayId = orderCreateBean.getData().getPrepayId();
                req.packageValue = "Sign=WXPay";
                req.nonceStr = orderCreateBean.getData().getNonceStr();
                req.timeStamp = orderCreateBean.getData().getTimeStamp();
                req.sign = orderCreateBean.getData().getSign();
                api.sendReq(req);
            } else {
                // A non-zero status only closes the dialog, with no message shown.
                hideNetDialog();
            }
        } else if (RequestAddress.URL_ISVIP.equals(url)) {/*是否为会员*/
            IsVipBean isVipBean = (IsVipBean) back;
            if (isVipBean.getStatue() == 0 && isVipBean.getData() != null) {
                if (isVipBean.getData().isIsvip()) {
                    if (isVipBean.getData().getVip() != null) {
                        // Remaining days are the VIP end time minus the server's currenttime,
                        // divided by one day and cast to int, so an end 3.5 days away shows 3.
                        // Both times come from the reply, so the device clock plays no part.
                        int shengyuday = (int) ((isVipBean.getData().getVip().getEndtime() - isVipBean.getData().getCurrenttime()) / TimeUtil.getDayLong());
                        tv_daoririqi.setText("会员剩余" + shengyuday + "天");
                    } else {
                        tv_daoririqi.setText("非会员");
                    }
                } else {
                    tv_daoririqi.setText("非会员");
                }
            }
        }
    }

    @Override
    protected void netFail(String url, String tag, Exception back, Object tag2, Map<String, Object> tag3, Map<String, String> params, Map<String, String> params2) {
        super.netFail(url, tag, back, tag2, tag3, params, params2);
        // A failed price request shows a toast and closes the screen, since nothing can be ordered
        // without prices; a failed VIP check is left silent.
        if (RequestAddress.URL_GETPRICELIST.equals(url)) {//获取价格列表
            ToastUtil.showToast(getCurrentContext(), "价格获取失败");
            finish();
        } else if (RequestAddress.URL_CREATEORDER.equals(url)) {//创建订单
            // An order failure only closes the progress dialog opened in confirm.
            hideNetDialog();
        }
    }

    @Override
    protected void initListener() {

    }

    /*支付状态改变时*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payChange(PayEvent payEvent) {
        // Any PayEvent closes the payment dialog. Only a successful one closes the screen and
        // posts KaitongEvent for other subscribers.
        hideNetDialog();
        if (payEvent.isPay()) {//支付成功
            finish();
            EventBus.getDefault().post(new KaitongEvent());
        }
    }

    @OnClick(R.id.tv_huiyuanfuwuxieyi) /*会员服务协议*/
    void huiyuanfuwuxieyi() {
        Bundle bundle = new Bundle();
        bundle.putInt("xieyileixing", 2);
        goTo(XieyiActivity.class, bundle);
    }

    @OnClick(R.id.ib_kefu) /*客服*/
    void kefu() {
        goTo(KefuActivity.class);
    }

    @Override
    public void onClick(View v) {
    }

    private ShuruDialog jihuomaDialog;

    @OnClick(R.id.tv_jihuamo) /*激活*/
    void jihuoma() {
        // The dialog is built once and reused. Its listener closes the dialog before sending the
        // code with the current user id and token.
        if (jihuomaDialog == null) {
            jihuomaDialog = new ShuruDialog(getCurrentContext(), R.style.bottom_dialog_base);
            jihuomaDialog.getEt_xiaoxi().setHint("请输入激活码");
            jihuomaDialog.setListener(new ShuruDialog.SendListener() {
                @Override
                public void sendListener(String code) {
                    jihuomaDialog.dismiss();
                    new UsecodeRequest(getCurrentContext(), KaitongActivity.this).useCode(
                            ProjectApp.getInstance().getUserBean().getUserid(),
                            ProjectApp.getInstance().getUserBean().getToken(), code);
                }
            });
        }
        jihuomaDialog.show();
    }

    @Override
    public <T> void success(String url, String tag, T bean, String extra, Object extra1, Map<String, Object> map, Map<String, String> map1, Map<String, String> map2) {
        super.success(url, tag, bean, extra, extra1, map, map1, map2);
        // The server's message is shown as-is whether or not the code was accepted; no status is
        // checked here.
        if (RequestAddress.URL_USECODE.equals(url)) {//激活码
            ToastUtil.showToast(getCurrentContext(), ((BaseBean) bean).getMessage());
        }
    }

    @OnClick(R.id.tv_fuzhiyonghuid) /*复制*/
    void fuzhiid() {
        // The user id is copied as plain text only when logged in; otherwise the tap does nothing.
        if (ProjectApp.getInstance().isLogin()) {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("simple text", ProjectApp.getInstance().getUserBean().getUserid());
            cm.setPrimaryClip(mClipData);
            ToastUtil.showToast(getCurrentContext(), "复制成功");
        }
    }


    @Override/*价格变更*/
    public void itemClickListener(View v, Class clz, int position, Object object) {
        // The adapter stores the chosen index and every item is redrawn from it. position indexes
        // prices directly, so tapping the first item shows prices.get(0) divided by 100.
        jiageAdapter.setChoseposition(position);
        jiageAdapter.notifyDataSetChanged();
        tv_price.setText("￥" + StringUtil.getUIStr(prices.get(position).getPrice()/100f));
    }

    @OnClick(R.id.rl_confirm) /*提交订单*/
    void confirm() {
        // Ordering needs at least two loaded prices, the same rule that enables the display. The
        // priceid comes from the adapter's current choice, which is set to 1 when the list loads.
        if (prices.size() >= 2) {
            showNetDialog("正在创建订单");
            startNet(new BaseParams()
                            .addParams("userid", ProjectApp.getInstance().getUserBean().getUserid())
                            .addParams("token", ProjectApp.getInstance().getUserBean().getToken())
                            .addParams("priceid", prices.get(jiageAdapter.getChoseposition()).getPriceid())
                            .createParams(),
                    NetType.POST, RequestAddress.URL_CREATEORDER, OrderCreateBean.class);
        } else {
            ToastUtil.showToast(getCurrentContext(), "价格未获取到");

        }
    }
}
