/*
 * Shows a paged list of date entries fetched from URL_CUOTIDATELIEBIAO, with pull-to-refresh and
 * load-more, and opens ZuotiActivity for a tapped date. initData creates the adapter over the
 * cuotidates list and requests page 1. Each request carries the tag "refresh" or "load", and the
 * same tag comes back in netSuccess or netFail. There it decides whether the list is replaced or
 * appended and whether the page counter is rolled back. Load-more stays on only while fewer items
 * are held than the server's total.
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
import com.quanoto.yysdbd.adapter.CuotiDateAdapter;
import com.quanoto.yysdbd.base.ProjectBaseActivity;
import com.quanoto.yysdbd.bean.TiCuotiBean;
import com.quanoto.yysdbd.net.RequestAddress;
import com.quanoto.yysdbd.net.bean.CuotiListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 错题日期
 */
public class CuotiDateActivity extends ProjectBaseActivity implements OnItemClickListener {

    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.srl_data)
    SmartRefreshLayout srl_data;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;

    /**
     * The adapter shares this list by reference, so items are cleared and added here, followed by
     * notifyDataSetChanged.
     */
    private List<TiCuotiBean> cuotidates = new ArrayList<>();
    private CuotiDateAdapter cuotiDateAdapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_cuoti_date;
    }

    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets content draw under the status bar; initView then gives v_bar the status bar's
            // height so the title stays below it.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
    }

    @Override
    protected void initTitle() {

    }


    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Uses the same API check as intScreen, so the spacer only takes height when the
            // translucent flag was set.
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
        tv_middle.setText("错题复盘");

        rv_data.setLayoutManager(new LinearLayoutManager(getCurrentContext(), LinearLayoutManager.VERTICAL, false));
        // Puts a 10 dp gap in the grey_bg colour between rows.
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
        // currentPage and pageSize belong to the base class and are reset here before the first
        // request.
        currentPage = 1;
        pageSize = 20;
        // The activity itself is the click listener, so taps arrive in itemClickListener.
        cuotiDateAdapter = new CuotiDateAdapter(getCurrentContext(), cuotidates, this);
        rv_data.setAdapter(cuotiDateAdapter);

        // The first load uses the refresh tag so that a success replaces the list instead of
        // appending to it.
        getDataFromNet("refresh");
    }

    /**
     * A "refresh" tag resets to page 1 and any other value advances one page. Example: after pages
     * 1 and 2 have loaded, "load" asks for page 3 and a later "refresh" asks for page 1 again. The
     * string is also passed on as the request tag.
     */
    private void getDataFromNet(String typestr) {
        if ("refresh".equals(typestr)) {
            currentPage = 1;
        } else {
            currentPage++;
        }

        Map<String, String> map = new HashMap<>();
        // Assumes a user is logged in, since the user id is read from the app's user bean.
        map.put("userid", ProjectApp.getInstance().getUserBean().getUserid());
        map.put("page", "" + currentPage);
        map.put("size", "" + pageSize);
        // typestr becomes the tag, which is how netSuccess and netFail know which action they
        // answer.
        startNet(map, NetType.GET, RequestAddress.URL_CUOTIDATELIEBIAO, CuotiListBean.class, typestr);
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

        // The click class is checked before the position is used as an index into cuotidates.
        if (CuotiDateAdapter.class == clickClass) {
            TiCuotiBean cuotiBean = cuotidates.get(position);

            Bundle bundle = new Bundle();
            // Passes type 1 and the tapped entry's date string to ZuotiActivity in the bundle.
            bundle.putInt("type", 1);
            bundle.putString("datestr", cuotiBean.getDatestr());
            goTo(ZuotiActivity.class, bundle);
        }
    }

    @Override
    protected void netSuccess(String url, String finalurl, BaseBean bean, String resultstr, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netSuccess(url, finalurl, bean, resultstr, tag, tagMap, params, headMap);
        if (RequestAddress.URL_CUOTIDATELIEBIAO.equals(url)) {
            // Both indicators are finished whichever action ran, since only one of them is active.
            srl_data.finishRefresh();
            srl_data.finishLoadMore();

            CuotiListBean cuotiListBean = (CuotiListBean) bean;
            // A statue of 0 counts as success; any other value shows the server's message and
            // turns load-more off.
            if (cuotiListBean.getStatue() == 0) {
                if ("refresh".equals(tag)) {
                    cuotidates.clear();
                }
                cuotidates.addAll(cuotiListBean.getData());

                // Example with total 45 and pageSize 20: after page 1 the list holds 20 and
                // load-more stays on, after page 2 it holds 40 and stays on, and after page 3 it
                // holds 45, so load-more turns off.
                if (cuotidates.size() >= cuotiListBean.getTotal()) {
                    srl_data.setEnableLoadMore(false);
                } else {
                    srl_data.setEnableLoadMore(true);
                }
                srl_data.setEnableRefresh(true);

                cuotiDateAdapter.notifyDataSetChanged();
            } else {
                srl_data.setEnableRefresh(true);
                srl_data.setEnableLoadMore(false);
                ToastUtil.showToast(getCurrentContext(), StringUtil.getUIStr(cuotiListBean.getMessage()));
            }
        }
    }

    @Override
    protected void netFail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netFail(url, finalurl, e, tag, tagMap, params, headMap);
        if (RequestAddress.URL_CUOTIDATELIEBIAO.equals(url)) {
            srl_data.finishRefresh();
            srl_data.finishLoadMore();
            // Only a failed load advanced the page, so only that case is rolled back.
            if ("load".equals(tag)) {
                // Undoes the increment from getDataFromNet so the next load-more asks for the same
                // page again; the clamp keeps the page at 1 or more.
                currentPage--;
                if (currentPage < 1) {
                    currentPage = 1;
                }
            }
            srl_data.setEnableRefresh(true);
            // Load-more stays off after any failure until a successful response turns it back on.
            srl_data.setEnableLoadMore(false);
        }
    }
}
