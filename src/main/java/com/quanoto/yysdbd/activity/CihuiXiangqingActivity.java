/*
 * Loads one entry by the "cihuiid" intent extra and fills its page: tv_shiyi, tv_liju, tv_middle,
 * the collect icon, the tv_zuoti count, the tv_bijishuliang badge and the related list. Network
 * replies come back through netSuccess and netFail and are routed by request URL, and the two
 * collect requests are further told apart by their string tag. The cihui field holds the loaded
 * bean and gates the collect and compare actions. The pkcihuis list is mirrored into CihuiDao.
 * Tapping a related row opens CihuiXiangqingActivity2 for that row's id.
 */
package com.quanoto.yysdbd.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.OptionSearch;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.adapter.CihuiAdapter;
import com.quanoto.yysdbd.base.ProjectBaseActivity;
import com.quanoto.yysdbd.bean.CihuiBean;
import com.quanoto.yysdbd.db.dao.CihuiDao;
import com.quanoto.yysdbd.net.RequestAddress;
import com.quanoto.yysdbd.net.bean.CihuiDataBean;
import com.quanoto.yysdbd.net.bean.ShoucangDataBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CihuiXiangqingActivity extends ProjectBaseActivity implements OptionSearch.IFinishListener, View.OnClickListener, OnItemClickListener {
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.tv_shiyi)
    TextView tv_shiyi;
    @BindView(R.id.tv_liju)
    TextView tv_liju;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.iv_shoucang)
    ImageView iv_shoucang;
    @BindView(R.id.rv_guanliancihui)
    RecyclerView rv_guanliancihui;
    @BindView(R.id.tv_zuoti)
    TextView tv_zuoti;
    @BindView(R.id.tv_duibishuliang)
    TextView tv_duibishuliang;
    @BindView(R.id.tv_bijishuliang)
    TextView tv_bijishuliang;
    /**
     * Read from the intent, sent in the detail request, and passed on unchanged by biji() and
     * zuoti(), so those two work even before any reply arrives.
     */
    private String cihuiid;
    private CihuiBean cihui;
    private CihuiAdapter cihuiAdapter;
    private CihuiDao cihuiDao;
    /**
     * In-memory copy of the rows CihuiDao stores; onResume reloads it and cihuiduibi() rewrites
     * the table from it, and only those two methods keep the list and the table in step.
     */
    private List<CihuiBean> pkcihuis = new ArrayList<>();
    /**
     * This is the list object the adapter was built with in initData. It is only cleared, refilled
     * or edited in place, because assigning a new list would leave the adapter showing the old
     * one.
     */
    private List<CihuiBean> guanliancihuis = new ArrayList<>();

    @Override
    protected void onResume() {
        // Runs each time the page comes back to the front, so rows saved by cihuiduibi() or
        // elsewhere show in the badge. It reads cihuiDao, so initData must have set that field
        // before the first resume.
        super.onResume();
        pkcihuis.clear();
        pkcihuis.addAll(cihuiDao.getAllCihuis());
        // The badge shows the stored row count, e.g. 3 rows show 3; an empty table hides the badge
        // instead of showing 0.
        if (pkcihuis.size() > 0) {
            tv_duibishuliang.setVisibility(View.VISIBLE);
            tv_duibishuliang.setText(StringUtil.getUIStr(pkcihuis.size()));
        } else {
            tv_duibishuliang.setVisibility(View.GONE);
        }
    }

    @Override
    protected void intScreen() {
        // translucent status bar; v_bar takes its height
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_cihui_xiangqing;
    }

    @Override
    protected void initView() {
        // v_bar is sized to the status bar height so that the content starts below the translucent
        // bar set in intScreen.
        v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        rv_guanliancihui.setLayoutManager(new LinearLayoutManager(getCurrentContext()));
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        cihuiDao = new CihuiDao(getCurrentContext());
        cihuiid = getIntent().getStringExtra("cihuiid");
        // The activity passes itself twice, since it implements both listener interfaces, so row
        // button clicks come back to onClick and row taps come back to itemClickListener.
        cihuiAdapter = new CihuiAdapter(getCurrentContext(), guanliancihuis, this, this);
        rv_guanliancihui.setAdapter(cihuiAdapter);
        // The detail request sends only userid and cihuiid; the collect requests below add the
        // token.
        Map<String, String> params = new BaseParams().addParams("userid", ProjectApp.getInstance().getUserBean().getUserid()).addParams("cihuiid", cihuiid).createParams();
        startNet(params, NetType.GET, RequestAddress.URL_GETCIHUIDATA, CihuiDataBean.class);
    }

    @Override
    protected void netSuccess(String url, String finalurl, BaseBean resp, String resultstr, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netSuccess(url, finalurl, resp, resultstr, tag, tagMap, params, headMap);
        // Replies are routed by url, which is compared against the request URL. Renaming an
        // endpoint must change the matching branch too.
        if (RequestAddress.URL_GETCIHUIDATA.equals(url)) {
            CihuiDataBean cihuiDataBean = (CihuiDataBean) resp;
            // With any non-zero status the page is not filled and no message is shown.
            if (cihuiDataBean.getStatue() == 0) {
                // cihui stays null until this reply arrives with status 0. shoucang() and
                // cihuiduibi() do nothing until then.
                cihui = cihuiDataBean.getData();
                tv_shiyi.setText(StringUtil.getUIStr(cihuiDataBean.getData().getShiyi()));
                tv_liju.setText(StringUtil.getUIStr(cihuiDataBean.getData().getZaoju()));
                tv_middle.setText(StringUtil.getUIStr(cihuiDataBean.getData().getMingcheng()));
                if (cihuiDataBean.getData().isSfshoucang()) {
                    iv_shoucang.setImageResource(R.mipmap.yishoucang);
                } else {
                    iv_shoucang.setImageResource(R.mipmap.weishoucang);
                }
                // A null related list keeps the current rows instead of clearing them.
                if (cihuiDataBean.getData().getGuanliancihuis() != null) {
                    guanliancihuis.clear();
                    guanliancihuis.addAll(cihuiDataBean.getData().getGuanliancihuis());
                    cihuiAdapter.notifyDataSetChanged();
                }
                // The label shows the sum of the three counts, e.g. 4, 2 and 1 give 7 inside the
                // parentheses.
                int zuotishuliang = cihuiDataBean.getData().getGuokaoticount() + cihuiDataBean.getData().getShengkaoticount() + cihuiDataBean.getData().getShiyeticount();
                tv_zuoti.setText("做真题(" + zuotishuliang + ")");
                // The note badge appears only for a positive count; 0 hides it.
                if (cihui.getBijicount() > 0) {
                    tv_bijishuliang.setVisibility(View.VISIBLE);
                    tv_bijishuliang.setText(StringUtil.getUIStr(cihui.getBijicount()));
                } else {
                    tv_bijishuliang.setVisibility(View.GONE);
                }

            }
        } else if (RequestAddress.URL_CIHUISHOUCANG.equals(url)) {
            // Closes the dialog that shoucang() or onClick opened before sending; netFail closes
            // it on failure.
            hideNetDialog();
            ShoucangDataBean shoucangDataBean = (ShoucangDataBean) resp;
            if (shoucangDataBean.getStatue() == 0) {
                // tag tells the two collect requests apart: DANGQIANCIHUI is the word on
                // this page, and GUANLIANCIHUI is a row in the related list.
                if ("DANGQIANCIHUI".equals(tag)) {
                    // The icon follows the server's yishoucang value rather than flipping the
                    // local flag, so the page shows whatever state the server reports.
                    cihui.setSfshoucang(shoucangDataBean.getData().getYishoucang());
                    if (cihui.isSfshoucang()) {
                        iv_shoucang.setImageResource(R.mipmap.yishoucang);
                    } else {
                        iv_shoucang.setImageResource(R.mipmap.weishoucang);
                    }
                    cihuiAdapter.notifyDataSetChanged();
                } else if ("GUANLIANCIHUI".equals(tag)) {
                    // Only the first row whose cihuiid equals the reply's targetid is updated. If
                    // no row matches, the rows stay as they were but the list is still redrawn.
                    for (CihuiBean bean : guanliancihuis) {
                        if (shoucangDataBean.getData().getTargetid().equals(bean.getCihuiid())) {
                            bean.setSfshoucang(shoucangDataBean.getData().getYishoucang());
                            break;
                        }
                    }
                    cihuiAdapter.notifyDataSetChanged();
                }
            } else {
                // A non-zero status leaves every flag as it was and shows the server's message.
                ToastUtil.showToast(getCurrentContext(), StringUtil.getUIStr(shoucangDataBean.getMessage()));
            }
        }
    }

    @Override
    protected void netFail(String url, String finalurl, Exception ex, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netFail(url, finalurl, ex, tag, tagMap, params, headMap);
        // A failed detail request leaves the page as it is; only the collect request has a dialog
        // to close.
        if (RequestAddress.URL_GETCIHUIDATA.equals(url)) {
        } else if (RequestAddress.URL_CIHUISHOUCANG.equals(url)) {
            hideNetDialog();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_cihuishoucang:
                // The button's tag must hold the row position as an Integer, because it is cast to
                // int and used as an index into guanliancihuis.
                int position = (int) v.getTag();
                CihuiBean cb = guanliancihuis.get(position);
                showNetDialog();
                // sfshoucang is sent as the negation of the row's current flag, asking the server
                // to toggle it; the row keeps its old flag until the reply arrives.
                Map<String, String> params = new BaseParams().addParams("userid", ProjectApp.getInstance().getUserBean().getUserid()).addParams("token", ProjectApp.getInstance().getUserBean().getToken()).addParams("cihuiid", cb.getCihuiid()).addParams("sfshoucang", !cb.isSfshoucang()).createParams();
                startNet(params, NetType.POST, RequestAddress.URL_CIHUISHOUCANG, ShoucangDataBean.class, "GUANLIANCIHUI");
                break;
        }
    }

    @Override
    public void itemClickListener(View view, Class clickClass, int position, Object object) {
        // Handles only taps reported by CihuiAdapter, and passes the row's id under the same
        // "cihuiid" key this page reads.
        if (CihuiAdapter.class == clickClass) {
            CihuiBean bean = guanliancihuis.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("cihuiid", bean.getCihuiid());
            goTo(CihuiXiangqingActivity2.class, bundle);
        }
    }

    @Override
    public void getKeyword(String key) {
        startSearch(key);
    }

    private void startSearch(String key) {
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_biji)
    void biji() {
        Bundle bundle = new Bundle();
        // Uses the intent id, not cihui's, so it works before the detail reply; leixing is fixed
        // at 3.
        bundle.putString("targetid", cihuiid);
        bundle.putInt("leixing", 3);
        goTo(BijiLiebiaoActivity.class, bundle);
    }

    @OnClick(R.id.tv_cihuiduibi)
    void cihuiduibi() {
        if (cihui == null) {
            return;
        }
        // Removing inside the for-each works only because the loop breaks right after; without the
        // break, the iterator could throw ConcurrentModificationException. It also means at most
        // one matching row is dropped.
        for (CihuiBean cihuiBean : pkcihuis) {
            if (cihuiBean.getCihuiid().equals(cihui.getCihuiid())) {
                pkcihuis.remove(cihuiBean);
                break;
            }
        }
        // Keeps at most 10 rows, newest first. For a full list of 10 that lacks this entry, the
        // last row is dropped and the entry goes to index 0. If the entry was already present, the
        // list shrinks to 9 first and nothing else is dropped.
        if (pkcihuis.size() >= 10) {
            pkcihuis.remove(pkcihuis.size() - 1);
        }
        pkcihuis.add(0, cihui);
        // The stored table is cleared and then written from the reordered list, so the saved order
        // is the list order.
        cihuiDao.deleteCihuis();
        cihuiDao.addList(pkcihuis);
        goTo(CihuiDuibiActivity.class);
    }

    @OnClick(R.id.ll_shoucang)
    void shoucang() {
        if (cihui == null) {
            return;
        }
        showNetDialog();
        // Asks the server to toggle the page's own entry; the icon changes only in netSuccess,
        // once the reply with tag DANGQIANCIHUI arrives.
        Map<String, String> params = new BaseParams().addParams("userid", ProjectApp.getInstance().getUserBean().getUserid()).addParams("token", ProjectApp.getInstance().getUserBean().getToken()).addParams("cihuiid", cihui.getCihuiid()).addParams("sfshoucang", !cihui.isSfshoucang()).createParams();
        startNet(params, NetType.POST, RequestAddress.URL_CIHUISHOUCANG, ShoucangDataBean.class, "DANGQIANCIHUI");
    }

    @OnClick(R.id.tv_zuoti)
    void zuoti() {
        Bundle bundle = new Bundle();
        // Like biji(), sends the intent id; type is fixed at 3.
        bundle.putString("cihuiid", cihuiid);
        bundle.putInt("type", 3);
        goTo(ZuotiActivity.class, bundle);
    }
}
