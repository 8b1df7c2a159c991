/*
 * Shows the outcome of a finished practice session. initData sets up a five-column grid backed by
 * the tis list and requests that practice's questions for the current user. netSuccess fills tis,
 * marks the wrongly answered questions into cuotis, and displays the time used, the correct count
 * and the percentage. The two buttons and a tap on a grid cell all open ZuotiJiexiActivity with a
 * copied list, the elapsed time and the practice type; a grid tap also sends the tapped position.
 */
package com.quanoto.yysdbd.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.adapter.GridDividerItemDecoration;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.adapter.DatikaAdapter;
import com.quanoto.yysdbd.base.ProjectBaseActivity;
import com.quanoto.yysdbd.bean.LianxiBean;
import com.quanoto.yysdbd.bean.TbTi;
import com.quanoto.yysdbd.net.RequestAddress;
import com.quanoto.yysdbd.net.bean.LianxiDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing OnItemClickListener lets the grid adapter report cell taps back to
 * itemClickListener below.
 */
public class ZuotiJieguoActivity extends ProjectBaseActivity implements OnItemClickListener {
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.tv_yongshi)
    TextView tv_yongshi;
    @BindView(R.id.tv_daduitishu)
    TextView tv_daduitishu;
    @BindView(R.id.tv_zhengquelv)
    TextView tv_zhengquelv;

    private DatikaAdapter datikaAdapter;
    private String lianxiid;
    /**
     * Starts empty and is handed to the adapter in initData; netSuccess adds the questions later
     * and then calls notifyDataSetChanged.
     */
    private ArrayList<TbTi> tis = new ArrayList<>();
    /**
     * Holds the questions from tis whose given answer does not match the correct answer under the
     * comparison in netSuccess.
     */
    private List<TbTi> cuotis = new ArrayList<>();
    private List<TbTi> duitis = new ArrayList<>();
    private LianxiBean lianxi;
    /**
     * Stays -1 until a successful response arrives and is passed on unchanged; ZuotiJiexiActivity
     * hides its timer when it receives -1.
     */
    private long yongshi = -1;

    @Override
    protected void intScreen() {
        // 设置透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With a translucent status bar the layout draws under it, which is why initView sizes
            // v_bar to the status bar height.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 根据背景色修改字体颜色
            changeStatusBarTextImgColor(true);
        }
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 改变bar的高度
            ViewGroup.LayoutParams barParams = v_bar.getLayoutParams();
            // The spacer gets the exact status bar height, so the title row starts just below the
            // system bar.
            barParams.height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
        // Each grid row shows five question cells.
        rv_data.setLayoutManager(new GridLayoutManager(getCurrentContext(), 5));
        rv_data.addItemDecoration(new GridDividerItemDecoration(ScreenUtil.dp2px(12, getCurrentContext()),
                ColorUtil.getResourceColor(getCurrentContext(),
                        R.color.white)));
    }

    @Override
    protected void initData(Bundle currentBundle) {
        lianxiid = getIntent().getStringExtra("lianxiid");
        datikaAdapter = new DatikaAdapter(getCurrentContext(), tis, this);
        // Cell width is the screen width minus eight 12dp gaps, divided by the five columns. For
        // example, a 1080px screen at density 3 (12dp = 36px) gives (1080 - 288) / 5 = 158px.
        int itemWidth = (ProjectApp.getInstance().getsWidth() - ScreenUtil.dp2px(12, getCurrentContext()) * 8) / 5;
        datikaAdapter.setItemWidth(itemWidth);
        rv_data.setAdapter(datikaAdapter);

        Map<String, String> params = new HashMap<>();
        params.put("lianxiid", lianxiid);
        params.put("userid", ProjectApp.getInstance().getUserBean().getUserid());
        // The answer comes back asynchronously through netSuccess or netFail with this address as
        // url, which is how those methods tell it apart.
        startNet(params, NetType.GET, RequestAddress.URL_GETLIANXITI, LianxiDataBean.class);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_zuoti_jieguo;
    }

    @Override
    protected void initListener() {
    }

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_cuotijiexi)
    void coutijiexi() {
        Bundle bundle = new Bundle();
        ArrayList<TbTi> tiliebiao = new ArrayList<>();
        // The list is copied into an ArrayList so it can be put into the Bundle as a Serializable.
        tiliebiao.addAll(cuotis);
        bundle.putSerializable("tiliebiao", tiliebiao);
        bundle.putLong("yongshi", yongshi);
        // Falls back to 0 when no response has arrived yet; the analysis screen then shows the
        // 专项练习 title.
        bundle.putInt("type", lianxi == null ? 0 : lianxi.getType());
        goTo(ZuotiJiexiActivity.class, bundle);
    }
    @OnClick(R.id.tv_quanbujiexi)
    void quanbujiexi() {
        Bundle bundle = new Bundle();
        ArrayList<TbTi> tiliebiao = new ArrayList<>();
        tiliebiao.addAll(tis);
        bundle.putSerializable("tiliebiao", tiliebiao);
        bundle.putLong("yongshi", yongshi);
        bundle.putInt("type", lianxi == null ? 0 : lianxi.getType());
        goTo(ZuotiJiexiActivity.class, bundle);
    }

    @Override
    public void itemClickListener(View view, Class adapterClass, int position, Object data) {
        // Only clicks from the grid adapter are handled; the tapped position makes the analysis
        // screen open on that question instead of the first one.
        if (DatikaAdapter.class == adapterClass) {
            Bundle bundle = new Bundle();
            ArrayList<TbTi> tiliebiao = new ArrayList<>();
            tiliebiao.addAll(tis);
            bundle.putSerializable("tiliebiao", tiliebiao);
            bundle.putInt("position", position);
            bundle.putLong("yongshi", yongshi);
            bundle.putInt("type", lianxi == null ? 0 : lianxi.getType());
            goTo(ZuotiJiexiActivity.class, bundle);
        }
    }

    @Override
    protected void netSuccess(String url, String finalurl, BaseBean baseBean, String resultstr, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netSuccess(url, finalurl, baseBean, resultstr, tag, tagMap, params, headMap);
        if (RequestAddress.URL_GETLIANXITI.equals(url)) {
            LianxiDataBean lianxiDataBean = (LianxiDataBean) baseBean;
            // Nothing on screen changes unless the status is 0 and a question list is present.
            if (lianxiDataBean.getStatue() == 0 && lianxiDataBean.getData().getTiliebiao() != null) {
                lianxi = lianxiDataBean.getData();
                // Types 0 and 1 set the title; any other value leaves it as the layout defines it.
                if (lianxiDataBean.getData().getType() == 0) {
                    tv_middle.setText("专项练习");
                }else if (lianxiDataBean.getData().getType() == 1) {
                    tv_middle.setText("整卷练习");
                }
                tis.addAll(lianxiDataBean.getData().getTiliebiao());
                // Elapsed time is finish time minus creation time, in whatever unit the server
                // uses; StringUtil.zhuanhuanFenmiao formats it for display.
                yongshi = lianxiDataBean.getData().getFinishtime() - lianxiDataBean.getData().getCreatetime();
                tv_yongshi.setText("用时 " + StringUtil.zhuanhuanFenmiao(lianxiDataBean.getData().getFinishtime() - lianxiDataBean.getData().getCreatetime()));
                for (int i = 0; i < tis.size(); i++) {
                    TbTi ti = tis.get(i);
                    // Each question is given status 1 before it is passed to the analysis screen.
                    ti.setStatue(1);
                    // Both answers go through StringUtil.getUIStr, are uppercased and are passed
                    // through StringUtil.paixu before they are compared, so a difference in letter
                    // case alone never makes an answer wrong; for example "ab" and "AB" both
                    // become "AB" before the paixu step.
                    if (!StringUtil.paixu(StringUtil.getUIStr(ti.getWodedaan()).toUpperCase()).equals(StringUtil.paixu(StringUtil.getUIStr(ti.getDaan()).toUpperCase()))) {
                        cuotis.add(ti);
                    }
                }
                datikaAdapter.notifyDataSetChanged();
                // The correct count is the total minus the wrong ones; for example, 9 questions
                // with 2 wrong show "7/9".
                tv_daduitishu.setText(tis.size() - cuotis.size() + "/" + tis.size());
                // Integer division truncates, so 7 of 9 gives 700 / 9 = 77. An empty list yields 0
                // instead of dividing by zero.
                int zhenquelv = tis.isEmpty() ? 0 : (tis.size() - cuotis.size()) * 100 / tis.size();
                tv_zhengquelv.setText("正确率 " + zhenquelv + "%");
            }

        }
    }

    @Override
    protected void netFail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netFail(url, finalurl, e, tag, tagMap, params, headMap);
        if (RequestAddress.URL_GETLIANXITI.equals(url)) {
        }
    }
}
