/*
 * Shows a paged list of LianxiBean items loaded from URL_LIANXILIEBIAO for the current user and
 * this fragment's type, with pull-to-refresh and load-more on srl_data. getDataFromNet picks the
 * page and sends a "refresh" or "load" flag with the request. netSuccess and netFail use that flag
 * to replace or append the list, or to roll the page back. LianxiStatueEvent sets the adapter
 * statue for a matching type. Statue 0 makes taps open an activity, and statue 1 makes taps toggle
 * ischose and shows tv_shanchu. tv_shanchu posts the chosen ids, and the ids the response returns
 * are removed from the list.
 */
package com.quanoto.yysdbd.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gy.mbaselibrary.adapter.ItemDecorationPowerful;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.activity.ZuotiActivity;
import com.quanoto.yysdbd.activity.ZuotiJieguoActivity;
import com.quanoto.yysdbd.adapter.LianxiAdapter;
import com.quanoto.yysdbd.base.ProjectBaseFragment;
import com.quanoto.yysdbd.bean.LianxiBean;
import com.quanoto.yysdbd.event.LianxiStatueEvent;
import com.quanoto.yysdbd.net.RequestAddress;
import com.quanoto.yysdbd.net.bean.LianxiLiebiaoBean;
import com.quanoto.yysdbd.net.bean.LianxiLiebiaoDeleteBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LianxiFragment extends ProjectBaseFragment implements OnItemClickListener, View.OnClickListener {

    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.srl_data)
    SmartRefreshLayout srl_data;
    @BindView(R.id.tv_shanchu)
    TextView tv_shanchu;

    private LianxiAdapter lianxiAdapter;

    /**
     * Passed to lianxiAdapter in setData. It is only changed in place (clear, addAll, remove) and
     * never reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<LianxiBean> lianxis = new ArrayList<>();

    /**
     * Read from the "type" argument. It is sent as the request's type parameter and compared with
     * LianxiStatueEvent.getType, so only the fragment whose type matches reacts to an event.
     */
    int type = 0;

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // Vertical list with a 10dp grey_bg gap drawn between items.
        rv_data.setLayoutManager(new LinearLayoutManager(getCurrentContext(), LinearLayoutManager.VERTICAL, false));
        //增加分割线
        rv_data.addItemDecoration(new ItemDecorationPowerful(LinearLayoutManager.VERTICAL, ColorUtil.getResourceColor(getCurrentContext(), R.color.grey_bg), ScreenUtil.dp2px(10, getCurrentContext())));

    }

    @Override
    public void setData(Bundle savedInstanceState) {
        // currentPage and pageSize are inherited fields, reset here before the first request.
        currentPage = 1;
        pageSize = 20;
        // getArguments() must be non-null here; a fragment added without arguments throws
        // NullPointerException at this line.
        type = getArguments().getInt("type", 0);
        lianxiAdapter = new LianxiAdapter(getCurrentContext(), lianxis, this);
        rv_data.setAdapter(lianxiAdapter);

        // First load; "refresh" puts currentPage back to 1 and makes netSuccess clear the list
        // before adding.
        getDataFromNet("refresh");
    }

    /**
     * "refresh" returns to page 1, and any other flag advances one page before the request. For
     * example, after pages 1 and 2 have loaded, a "load" asks for page 3, and netFail undoes that
     * increment if it fails.
     */
    private void getDataFromNet(String flag) {
        if ("refresh".equals(flag)) {
            currentPage = 1;
        } else {
            currentPage++;
        }

        Map<String, String> params = new HashMap<>();
        params.put("userid", ProjectApp.getInstance().getUserBean().getUserid());
        params.put("type", type + "");
        params.put("page", currentPage + "");
        params.put("size", pageSize + "");

        // The flag travels with the request. netSuccess and netFail compare their flag argument
        // with "refresh" and "load".
        startNet(params, NetType.GET, RequestAddress.URL_LIANXILIEBIAO, LianxiLiebiaoBean.class, flag);
    }

    @Override
    public void setListeners() {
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
    public void itemClickListener(View v, Class clazz, int position, Object bean) {
        if (LianxiAdapter.class == clazz) {
            // Statue 0 is browsing mode. An unfinished item opens ZuotiActivity and a finished one
            // opens ZuotiJieguoActivity, both with its lianxiid in the bundle.
            if (lianxiAdapter.getStatue() == 0) {
                LianxiBean lianxiBean = lianxis.get(position);
                if (!lianxiBean.isIsfinish()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("lianxiid", lianxiBean.getLianxiid());
                    goTo(ZuotiActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("lianxiid", lianxiBean.getLianxiid());
                    goTo(ZuotiJieguoActivity.class, bundle);
                }
            } else if (lianxiAdapter.getStatue() == 1) {
                // Statue 1 is selection mode, where a tap flips ischose. Any other statue ignores
                // taps.
                lianxis.get(position).setIschose(!lianxis.get(position).isIschose());
                lianxiAdapter.notifyDataSetChanged();
            }

        }
    }

    @OnClick(R.id.tv_shanchu)
    void shanchu(){
        // Collects the ids of chosen items in list order. If none are chosen, it only shows a
        // toast and sends no request.
        List<String> lianxiids = new ArrayList<>();

        for(LianxiBean lianxiBean:lianxis){
            if(lianxiBean.isIschose()){
                lianxiids.add(lianxiBean.getLianxiid());
            }
        }

        if(lianxiids.size()==0){
            ToastUtil.showToast(getCurrentContext(),"请选择至少一个练习");
            return;
        }

        // Gson turns the id list into one JSON array string, e.g. ["a","b"], sent as the single
        // field lianxiidstr.
        String lianxiidstr = new Gson().toJson(lianxiids);

        // Paired with hideNetDialog in both netSuccess and netFail for the delete URL, so the
        // dialog is closed whatever the outcome.
        showNetDialog();
        BaseParams params = new BaseParams()
                .addParams("userid", ProjectApp.getInstance().getUserBean().getUserid())
                .addParams("token", ProjectApp.getInstance().getUserBean().getToken())
                .addParams("lianxiidstr", lianxiidstr);
        startNet(params.createParams(), NetType.POST, RequestAddress.URL_LIANXILIEBIAOSHANCHU, LianxiLiebiaoDeleteBean.class);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void lazyLoadData() {

    }

    @Override
    protected void mResume() {
    }

    @Override
    protected void mPause() {
    }

    @Override
    protected void netSuccess(String url, String finalurl, BaseBean baseBean, String resultstr, Object flag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netSuccess(url, finalurl, baseBean, resultstr, flag, tagMap, params, headMap);
        if (RequestAddress.URL_LIANXILIEBIAO.equals(url)) {
            // Both finish calls are made because the same response may end either a
            // pull-to-refresh or a load-more.
            srl_data.finishRefresh();
            srl_data.finishLoadMore();
            LianxiLiebiaoBean result = (LianxiLiebiaoBean) baseBean;
            // Statue 0 means success. On success, "refresh" replaces the list and any other flag
            // appends the page.
            if(result.getStatue()==0){
                if ("refresh".equals(flag)) {
                    lianxis.clear();
                }
                lianxis.addAll(result.getData());
                // Load-more is turned off once the loaded count reaches total. With total 45 and
                // page size 20, pages 1 and 2 give 40, which keeps it on; page 3 brings 45 and
                // turns it off.
                if (lianxis.size() >= result.getTotal()) {
                    srl_data.setEnableLoadMore(false);
                }else{
                    srl_data.setEnableLoadMore(true);
                }
                srl_data.setEnableRefresh(true);
                lianxiAdapter.notifyDataSetChanged();
            }else{
                // On a non-zero statue the list is kept as it is, load-more is turned off, and the
                // server message is shown.
                srl_data.setEnableRefresh(true);
                srl_data.setEnableLoadMore(false);
                ToastUtil.showToast(getCurrentContext(),StringUtil.getUIStr(result.getMessage()));
            }

        }else if(RequestAddress.URL_LIANXILIEBIAOSHANCHU.equals(url)){
            hideNetDialog();
            LianxiLiebiaoDeleteBean result = (LianxiLiebiaoDeleteBean)baseBean;
            if(result.getStatue()==0) {
                ToastUtil.showToast(getCurrentContext(), "删除成功");
                // Only ids echoed back in data are removed, each taking out its first match. The
                // break leaves the inner loop right after remove, so the for-each does not go on
                // over the changed list. Null or empty data leaves the list untouched even though
                // the success toast was shown.
                if(result.getData()!=null) {
                    if (result.getData().size() > 0) {
                        for (String lianxiid : result.getData()) {
                            for (LianxiBean lianxiBean : lianxis) {
                                if (lianxiid.equals(lianxiBean.getLianxiid())) {
                                    lianxis.remove(lianxiBean);
                                    break;
                                }
                            }
                        }
                        lianxiAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    protected void netFail(String url, String finalurl, Exception e, Object flag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netFail(url, finalurl, e, flag, tagMap, params, headMap);
        if (RequestAddress.URL_LIANXILIEBIAO.equals(url)) {

            srl_data.finishRefresh();
            srl_data.finishLoadMore();

            // A failed load-more steps currentPage back so the next load asks for the same page
            // again, clamped at 1. For example, page 2 is loaded, "load" moves to 3 and fails, and
            // it returns to 2.
            if ("load".equals(flag)) {
                currentPage--;
                if (currentPage < 1) {
                    currentPage = 1;
                }
            }

            srl_data.setEnableRefresh(true);
            // Load-more stays off after a failure until a later successful list response turns it
            // back on.
            srl_data.setEnableLoadMore(false);

        }else if(RequestAddress.URL_LIANXILIEBIAOSHANCHU.equals(url)){
            hideNetDialog();
        }
    }

    @Override
    protected void otherLogin() {

    }

    /**
     * Delivered on the main thread and ignored unless the event type equals this fragment's type.
     * Statue 0 hides tv_shanchu and 1 shows it; other values only reach the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lianxiStatueEvent(LianxiStatueEvent event) {
        if(type==event.getType()){
            lianxiAdapter.setStatue(event.getStatue());
            lianxiAdapter.notifyDataSetChanged();
            if(event.getStatue()==0){
                tv_shanchu.setVisibility(View.GONE);
            }else if(event.getStatue()==1){
                tv_shanchu.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int setLayout() {
        return R.layout.fragment_lianxi;
    }
}
