/*
 * Paged list of the dates on which the user saved questions. initData sets page 1 and size 20 and
 * requests the first page, while pull-to-refresh and load-more call getDataFromNet with "refresh"
 * or "load". netSuccess or netFail handle the reply. The flag string passed to startNet comes back
 * as tag, which tells the handlers whether to replace or append rows and whether to undo a page
 * increment. currentPage and pageSize are inherited fields shared by the request and the handlers.
 * Tapping a date opens ZuotiActivity with that date.
 */
package com.quanoto.yysdbd.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.adapter.ItemDecorationPowerful;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.adapter.TishoucangDateAdapter;
import com.quanoto.yysdbd.base.ProjectBaseActivity;
import com.quanoto.yysdbd.bean.ShoucangBean;
import com.quanoto.yysdbd.net.RequestAddress;
import com.quanoto.yysdbd.net.bean.ShoucangListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收藏日期
 */
public class TiShoucangDateActivity extends ProjectBaseActivity implements OnItemClickListener {

    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.srl_data)
    SmartRefreshLayout srl_data;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;

    /**
     * Passed to the adapter in initData. The handlers only clear and add to this instance, then
     * call notifyDataSetChanged.
     */
    private List<ShoucangBean> shoucangdates = new ArrayList<>();
    private TishoucangDateAdapter tishoucangDateAdapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_tishoucang_date;
    }

    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
    }

    @Override
    protected void initTitle() {

    }


    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
        tv_middle.setText("题目收藏");

        rv_data.setLayoutManager(new LinearLayoutManager(getCurrentContext(), LinearLayoutManager.VERTICAL, false));
        rv_data.addItemDecoration(new ItemDecorationPowerful(LinearLayoutManager.VERTICAL, ColorUtil.getResourceColor(getCurrentContext(), R.color.grey_bg), ScreenUtil.dp2px(10, getCurrentContext())));
    }

    @Override
    protected void initListener() {
        srl_data.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDataFromNet("load");
            }
        });
        srl_data.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataFromNet("refresh");
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        currentPage = 1;
        pageSize = 20;
        // The adapter gets this activity as its click listener, which routes taps to
        // itemClickListener.
        tishoucangDateAdapter = new TishoucangDateAdapter(getCurrentContext(), shoucangdates, this);
        rv_data.setAdapter(tishoucangDateAdapter);

        getDataFromNet("refresh");
    }

    /**
     * A refresh resets to page 1 while a load advances first. With pageSize 20, the second load
     * asks for page 3, covering items 41 to 60.
     */
    private void getDataFromNet(String typestr) {
        if ("refresh".equals(typestr)) {
            currentPage = 1;
        } else {
            currentPage++;
        }

        Map<String, String> map = new HashMap<>();
        map.put("userid", ProjectApp.getInstance().getUserBean().getUserid());
        map.put("page", "" + currentPage);
        map.put("size", "" + pageSize);
        startNet(map, NetType.GET, RequestAddress.URL_TISHOUCANGDATELIEBIAO, ShoucangListBean.class, typestr);
    }

    /**
     * 返回
     */
    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }

    @Override
    public void itemClickListener(View view, Class clickClass, int position, Object object) {

        if (TishoucangDateAdapter.class == clickClass) {
            // position indexes shoucangdates directly, so the adapter must be showing this same
            // list.
            ShoucangBean shoucangBean = shoucangdates.get(position);

            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            bundle.putString("datestr", shoucangBean.getDatestr());
            goTo(ZuotiActivity.class, bundle);
        }
    }

    @Override
    protected void netSuccess(String url, String finalurl, BaseBean bean, String resultstr, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netSuccess(url, finalurl, bean, resultstr, tag, tagMap, params, headMap);
        if (RequestAddress.URL_TISHOUCANGDATELIEBIAO.equals(url)) {
            // Both finish calls run whichever gesture started the request, so the active indicator
            // always stops.
            srl_data.finishRefresh();
            srl_data.finishLoadMore();

            ShoucangListBean shoucangymBean = (ShoucangListBean) bean;
            if (shoucangymBean.getStatue() == 0) {
                // A refresh drops old rows before appending, while a load only appends: page 2 of
                // 20 rows grows the list from 20 to 40.
                if ("refresh".equals(tag)) {
                    shoucangdates.clear();
                }
                shoucangdates.addAll(shoucangymBean.getData());

                // Load-more stays enabled while fewer rows are held than the server's total. For
                // example, 40 of 45 keeps it on, and 45 of 45 turns it off.
                if (shoucangdates.size() >= shoucangymBean.getTotal()) {
                    srl_data.setEnableLoadMore(false);
                } else {
                    srl_data.setEnableLoadMore(true);
                }
                srl_data.setEnableRefresh(true);

                tishoucangDateAdapter.notifyDataSetChanged();
            } else {
                srl_data.setEnableRefresh(true);
                srl_data.setEnableLoadMore(false);
                ToastUtil.showToast(getCurrentContext(), StringUtil.getUIStr(shoucangymBean.getMessage()));
            }
        }
    }

    @Override
    protected void netFail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netFail(url, finalurl, e, tag, tagMap, params, headMap);
        if (RequestAddress.URL_TISHOUCANGDATELIEBIAO.equals(url)) {
            srl_data.finishRefresh();
            srl_data.finishLoadMore();
            // A failed load undoes the increment from getDataFromNet, clamped at 1, so the next
            // load retries the same page. A failed refresh stays on page 1.
            if ("load".equals(tag)) {
                currentPage--;
                if (currentPage < 1) {
                    currentPage = 1;
                }
            }
            srl_data.setEnableRefresh(true);
            // Load-more is switched off after any failure, so only a successful refresh turns it
            // back on.
            srl_data.setEnableLoadMore(false);
        }
    }
}
