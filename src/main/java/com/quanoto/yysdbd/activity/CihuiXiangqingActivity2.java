/*
 * Shows the detail page for the entry named by the "cihuiid" extra. initData sends a GET for it,
 * and netSuccess fills the text views, collect icon, practice label, note badge and related rows
 * from the reply. Collect toggles are POSTed with a tag, and the matching reply updates either
 * cihui or one related row. The pkcihuis list is read back from CihuiDao on each resume and
 * written to it when compare is tapped. Any related row tap opens CihuiXiangqingActivity for that
 * row's id.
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

public class CihuiXiangqingActivity2 extends ProjectBaseActivity implements OptionSearch.IFinishListener, View.OnClickListener, OnItemClickListener {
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
     * The intent value this page was opened with; biji() and zuoti() forward it directly rather
     * than waiting for cihui.
     */
    private String cihuiid;
    private CihuiBean cihui;
    private CihuiAdapter cihuiAdapter;
    private CihuiDao cihuiDao;
    /**
     * Rows loaded from CihuiDao in onResume; cihuiduibi() reorders this list and then saves it
     * back as the whole table.
     */
    private List<CihuiBean> pkcihuis = new ArrayList<>();
    /**
     * Shared with cihuiAdapter as its backing list, so changes must be made on this same object
     * and followed by a notify call.
     */
    private List<CihuiBean> guanliancihuis = new ArrayList<>();

    @Override
    protected void onResume() {
        // cihuiDao must already be created by initData before this runs, since it is used straight
        // away.
        super.onResume();
        pkcihuis.clear();
        pkcihuis.addAll(cihuiDao.getAllCihuis());
        // Zero stored rows hide tv_duibishuliang; otherwise it shows the count, e.g. 5 rows show
        // 5.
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
        // Gives v_bar the status bar's height so that views are not drawn under the translucent
        // bar.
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
        // The adapter gets the activity as both listeners, which routes its row clicks to onClick
        // and itemClickListener here.
        cihuiAdapter = new CihuiAdapter(getCurrentContext(), guanliancihuis, this, this);
        rv_guanliancihui.setAdapter(cihuiAdapter);
        // GET carries userid and cihuiid only, with no token.
        Map<String, String> params = new BaseParams().addParams("userid", ProjectApp.getInstance().getUserBean().getUserid()).addParams("cihuiid", cihuiid).createParams();
        startNet(params, NetType.GET, RequestAddress.URL_GETCIHUIDATA, CihuiDataBean.class);
    }

    @Override
    protected void netSuccess(String url, String finalurl, BaseBean resp, String resultstr, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netSuccess(url, finalurl, resp, resultstr, tag, tagMap, params, headMap);
        // Replies are routed by url compared against the request URL.
        if (RequestAddress.URL_GETCIHUIDATA.equals(url)) {
            CihuiDataBean cihuiDataBean = (CihuiDataBean) resp;
            // A reply with a non-zero status leaves every view unfilled and cihui null.
            if (cihuiDataBean.getStatue() == 0) {
                // cihui is null until a status-0 reply arrives. shoucang() and cihuiduibi()
                // do nothing until then.
                cihui = cihuiDataBean.getData();
                tv_shiyi.setText(StringUtil.getUIStr(cihuiDataBean.getData().getShiyi()));
                tv_liju.setText(StringUtil.getUIStr(cihuiDataBean.getData().getZaoju()));
                tv_middle.setText(StringUtil.getUIStr(cihuiDataBean.getData().getMingcheng()));
                if (cihuiDataBean.getData().isSfshoucang()) {
                    iv_shoucang.setImageResource(R.mipmap.yishoucang);
                } else {
                    iv_shoucang.setImageResource(R.mipmap.weishoucang);
                }
                // When the reply has no related list, whatever rows are shown stay.
                if (cihuiDataBean.getData().getGuanliancihuis() != null) {
                    guanliancihuis.clear();
                    guanliancihuis.addAll(cihuiDataBean.getData().getGuanliancihuis());
                    cihuiAdapter.notifyDataSetChanged();
                }
                // The practice total adds three counts, e.g. 10, 0 and 5 make the label read 15 in
                // parentheses.
                int zuotishuliang = cihuiDataBean.getData().getGuokaoticount() + cihuiDataBean.getData().getShengkaoticount() + cihuiDataBean.getData().getShiyeticount();
                tv_zuoti.setText("做真题(" + zuotishuliang + ")");
                // A note count of 0 or less hides the badge.
                if (cihui.getBijicount() > 0) {
                    tv_bijishuliang.setVisibility(View.VISIBLE);
                    tv_bijishuliang.setText(StringUtil.getUIStr(cihui.getBijicount()));
                } else {
                    tv_bijishuliang.setVisibility(View.GONE);
                }

            }
        } else if (RequestAddress.URL_CIHUISHOUCANG.equals(url)) {
            // Hidden first, matching the showNetDialog call made before each collect request.
            hideNetDialog();
            ShoucangDataBean shoucangDataBean = (ShoucangDataBean) resp;
            if (shoucangDataBean.getStatue() == 0) {
                // tag separates the page's own word (DANGQIANCIHUI) from a related row
                // (GUANLIANCIHUI).
                if ("DANGQIANCIHUI".equals(tag)) {
                    // Stores the server's yishoucang value, so the icon reflects the server's
                    // answer and not simply the opposite of the old flag.
                    cihui.setSfshoucang(shoucangDataBean.getData().getYishoucang());
                    if (cihui.isSfshoucang()) {
                        iv_shoucang.setImageResource(R.mipmap.yishoucang);
                    } else {
                        iv_shoucang.setImageResource(R.mipmap.weishoucang);
                    }
                    cihuiAdapter.notifyDataSetChanged();
                } else if ("GUANLIANCIHUI".equals(tag)) {
                    // Matches on the reply's targetid and stops at the first hit; the list is
                    // redrawn whether or not a row matched.
                    for (CihuiBean bean : guanliancihuis) {
                        if (shoucangDataBean.getData().getTargetid().equals(bean.getCihuiid())) {
                            bean.setSfshoucang(shoucangDataBean.getData().getYishoucang());
                            break;
                        }
                    }
                    cihuiAdapter.notifyDataSetChanged();
                }
            } else {
                // On a non-zero status no flag changes; the server message is shown as a toast.
                ToastUtil.showToast(getCurrentContext(), StringUtil.getUIStr(shoucangDataBean.getMessage()));
            }
        }
    }

    @Override
    protected void netFail(String url, String finalurl, Exception ex, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netFail(url, finalurl, ex, tag, tagMap, params, headMap);
        // Only the collect request needs cleanup on failure, by closing its dialog; the detail
        // request leaves the page unchanged.
        if (RequestAddress.URL_GETCIHUIDATA.equals(url)) {
        } else if (RequestAddress.URL_CIHUISHOUCANG.equals(url)) {
            hideNetDialog();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_cihuishoucang:
                // Relies on the row button's tag being its Integer position within guanliancihuis.
                int position = (int) v.getTag();
                CihuiBean cb = guanliancihuis.get(position);
                showNetDialog();
                // Requests the opposite of the row's current sfshoucang along with the token; the
                // reply tagged GUANLIANCIHUI then sets the row's flag.
                Map<String, String> params = new BaseParams().addParams("userid", ProjectApp.getInstance().getUserBean().getUserid()).addParams("token", ProjectApp.getInstance().getUserBean().getToken()).addParams("cihuiid", cb.getCihuiid()).addParams("sfshoucang", !cb.isSfshoucang()).createParams();
                startNet(params, NetType.POST, RequestAddress.URL_CIHUISHOUCANG, ShoucangDataBean.class, "GUANLIANCIHUI");
                break;
        }
    }

    @Override
    public void itemClickListener(View view, Class clickClass, int position, Object object) {
        // No check on clickClass here: any item click indexes guanliancihuis by position and opens
        // CihuiXiangqingActivity for that row.
        CihuiBean bean = guanliancihuis.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("cihuiid", bean.getCihuiid());
        goTo(CihuiXiangqingActivity.class, bundle);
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
        // Forwards the intent id with leixing 3 to the note list.
        bundle.putString("targetid", cihuiid);
        bundle.putInt("leixing", 3);
        goTo(BijiLiebiaoActivity.class, bundle);
    }

    @OnClick(R.id.tv_cihuiduibi)
    void cihuiduibi() {
        if (cihui == null) {
            return;
        }
        // Drops the stored copy of this entry, if any, so it is not listed twice; the break right
        // after the remove is what keeps the for-each iteration valid.
        for (CihuiBean cihuiBean : pkcihuis) {
            if (cihuiBean.getCihuiid().equals(cihui.getCihuiid())) {
                pkcihuis.remove(cihuiBean);
                break;
            }
        }
        // Caps the list at 10: a list of 10 without this entry loses its last row, e.g. ten rows A
        // to J plus K give K followed by A to I.
        if (pkcihuis.size() >= 10) {
            pkcihuis.remove(pkcihuis.size() - 1);
        }
        pkcihuis.add(0, cihui);
        // Deletes every stored row, then writes the list in its new order.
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
        // The icon is not changed here; netSuccess sets it from the reply tagged DANGQIANCIHUI.
        Map<String, String> params = new BaseParams().addParams("userid", ProjectApp.getInstance().getUserBean().getUserid()).addParams("token", ProjectApp.getInstance().getUserBean().getToken()).addParams("cihuiid", cihui.getCihuiid()).addParams("sfshoucang", !cihui.isSfshoucang()).createParams();
        startNet(params, NetType.POST, RequestAddress.URL_CIHUISHOUCANG, ShoucangDataBean.class, "DANGQIANCIHUI");
    }

    @OnClick(R.id.tv_zuoti)
    void zuoti() {
        Bundle bundle = new Bundle();
        // Sends the intent id with type 3 to the practice page.
        bundle.putString("cihuiid", cihuiid);
        bundle.putInt("type", 3);
        goTo(ZuotiActivity.class, bundle);
    }
}
