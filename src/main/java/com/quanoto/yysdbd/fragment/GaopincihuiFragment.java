/*
 * Shows a paged, pull-to-refresh list of CihuiBean items fetched from the server for the leixing
 * and sfzhangwo filters taken from the arguments. Each row can toggle two per-item flags through
 * POST requests. getDataFromNet sets currentPage and passes "refresh" or "load" to startNet, and
 * netSuccess and netFail compare otherParams against those strings to decide whether to replace or
 * append rows and whether to roll back the page. Row buttons carry their list index in the view
 * tag, and the server reply, matched by targetid, decides how the list changes.
 */
package com.quanoto.yysdbd.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.activity.CihuiXiangqingActivity;
import com.quanoto.yysdbd.adapter.GaopincihuiAdapter;
import com.quanoto.yysdbd.base.ProjectBaseFragment;
import com.quanoto.yysdbd.bean.CihuiBean;
import com.quanoto.yysdbd.net.RequestAddress;
import com.quanoto.yysdbd.net.bean.CihuiListBean;
import com.quanoto.yysdbd.net.bean.ShoucangDataBean;
import com.quanoto.yysdbd.net.bean.ZhangwoDataBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GaopincihuiFragment extends ProjectBaseFragment implements OnItemClickListener, View.OnClickListener {

    /**
     * Shared by the adapter and the network callbacks; it is cleared only when a refresh request
     * succeeds.
     */
    private List<CihuiBean> cihuis = new ArrayList<>();
    private GaopincihuiAdapter cihuiAdapter;
    /**
     * Both filters are read from the arguments once in setData and sent with every list request;
     * their defaults are false and 0.
     */
    private boolean sfzhangwo;
    private int leixing;

    @BindView(R.id.rv_data)
    RecyclerView rv_data;

    @BindView(R.id.srl_data)
    SmartRefreshLayout srl_data;


    @Override
    public int setLayout() {
        return R.layout.fragment_gaopincihui;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        rv_data.setLayoutManager(new LinearLayoutManager(getCurrentContext()));
    }

    @Override
    public void setData(Bundle savedInstanceState) {
        // currentPage and pageSize belong to the base class; this sets 20 rows per request, and
        // getDataFromNet resets the page again for the refresh below.
        currentPage = 1;
        pageSize = 20;
        sfzhangwo = getArguments().getBoolean("sfzhangwo",false);
        leixing = getArguments().getInt("leixing",0);
        cihuiAdapter = new GaopincihuiAdapter(getCurrentContext(),cihuis,this,this);
        rv_data.setAdapter(cihuiAdapter);
        getDataFromNet("refresh");
    }

    /**
     * With "refresh" the page goes back to 1, and any other value advances it before the request,
     * for example from 2 to 3. The type string becomes the last startNet argument so the callbacks
     * can tell the two cases apart.
     */
    private void getDataFromNet(String type){
        if("refresh".equals(type)){
            currentPage = 1;
        }else{
            currentPage++;
        }
        Map<String,String> params = new HashMap<>();
        // Requires ProjectApp to hold a user bean; its userid is read without a check.
        params.put("userid",ProjectApp.getInstance().getUserBean().getUserid());
        // Values are sent as strings, so leixing 0 becomes "0" and sfzhangwo false becomes
        // "false".
        params.put("leixing",""+leixing);
        params.put("sfzhangwo",""+sfzhangwo);
        params.put("page",""+currentPage);
        params.put("size",""+pageSize);
        startNet(params,NetType.GET,RequestAddress.URL_GETGAOPINCIHUILIEBIAO,CihuiListBean.class,type);
    }

    @Override
    public void lazyLoadData() {

    }

    @Override
    public void setListeners() {
        // Load-more advances the page, while refresh restarts from page 1.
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
    public void itemClickListener(View view, Class itemClass, int postion, Object data) {
        // Opens the detail screen for the clicked row and passes only its cihuiid.
        if(GaopincihuiAdapter.class == itemClass){
            CihuiBean cihuiBean = cihuis.get(postion);
            Bundle bundle = new Bundle();
            bundle.putString("cihuiid",cihuiBean.getCihuiid());
            goTo(CihuiXiangqingActivity.class,bundle);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag of each row button must be an Integer row index, because it is cast to int and
        // used to index cihuis.
        if(v.getId() == R.id.tv_shezhizhangwo){
            int position = (int) v.getTag();
            CihuiBean cihuiBean = cihuis.get(position);
            showNetDialog();
            // Sends the opposite of the row's current sfzhangwo value; the list stays unchanged
            // until the server answers.
            startNet(new BaseParams().addParams("userid", ProjectApp.getInstance().getUserBean().getUserid()).addParams("token",ProjectApp.getInstance().getUserBean().getToken()).addParams("cihuiid",cihuiBean.getCihuiid()).addParams("sfzhangwo",!cihuiBean.isSfzhangwo()).createParams(),NetType.POST,RequestAddress.URL_CIHUIZHANGWO,ZhangwoDataBean.class);
        }else if(v.getId() == R.id.ib_shoucang){
            int position = (int) v.getTag();
            CihuiBean cihuiBean = cihuis.get(position);
            showNetDialog();
            // Same pattern for sfshoucang: the reply, not this click, updates the row.
            startNet(new BaseParams().addParams("userid", ProjectApp.getInstance().getUserBean().getUserid()).addParams("token",ProjectApp.getInstance().getUserBean().getToken()).addParams("cihuiid",cihuiBean.getCihuiid()).addParams("sfshoucang",!cihuiBean.isSfshoucang()).createParams(),NetType.POST,RequestAddress.URL_CIHUISHOUCANG,ShoucangDataBean.class);
        }
    }

    @Override
    protected void netSuccess(String url, String finalurl, BaseBean baseBean, String resultstr, Object otherParams, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netSuccess(url, finalurl, baseBean, resultstr, otherParams, tagMap, params, headMap);
        // Dispatches on the request URL, with one branch for each of the three requests this
        // fragment sends.
        if(RequestAddress.URL_GETGAOPINCIHUILIEBIAO.equals(url)){
            // Both the refresh and load-more indicators are stopped, whichever kind of list
            // request finished.
            srl_data.finishRefresh();
            srl_data.finishLoadMore();
            CihuiListBean cihuidataBean = (CihuiListBean) baseBean;
            // statue 0 counts as success here; any other value shows the server message and turns
            // load-more off.
            if(cihuidataBean.getStatue() == 0){
                if("refresh".equals(otherParams)){
                    cihuis.clear();
                }
                cihuis.addAll(cihuidataBean.getData());
                // Load-more stays on until the rows held reach total. For example, with total 45
                // and size 20, it stays enabled after pages 1 and 2 (20 and 40 rows) and is
                // disabled after page 3 (45 rows).
                if(cihuis.size() >= cihuidataBean.getTotal()){
                    srl_data.setEnableLoadMore(false);
                } else {
                    srl_data.setEnableLoadMore(true);
                }
                srl_data.setEnableRefresh(true);
                cihuiAdapter.notifyDataSetChanged();
            }else{
                srl_data.setEnableRefresh(true);
                srl_data.setEnableLoadMore(false);
                ToastUtil.showToast(getCurrentContext(), StringUtil.getUIStr(cihuidataBean.getMessage()));
            }
        }else if(RequestAddress.URL_CIHUIZHANGWO.equals(url)){
            hideNetDialog();
            ZhangwoDataBean zhangwoDataBean = (ZhangwoDataBean) baseBean;
            // On success, the row whose cihuiid equals the reply's targetid is removed from the
            // list whatever the new value is. Breaking right after remove stops the for-each loop
            // before it touches the modified list, which would throw
            // ConcurrentModificationException.
            if(zhangwoDataBean.getStatue() == 0){
                for (CihuiBean cihui : cihuis) {
                    if(zhangwoDataBean.getData().getTargetid().equals(cihui.getCihuiid())){
                        cihuis.remove(cihui);
                        break;
                    }
                }
                cihuiAdapter.notifyDataSetChanged();
            }else{
                ToastUtil.showToast(getCurrentContext(), StringUtil.getUIStr(zhangwoDataBean.getMessage()));
            }
        }else if(RequestAddress.URL_CIHUISHOUCANG.equals(url)){
            hideNetDialog();
            ShoucangDataBean shoucangDataBean = (ShoucangDataBean) baseBean;
            // Unlike the sfzhangwo toggle, the row stays in the list and takes the server's
            // yishoucang value.
            if(shoucangDataBean.getStatue() == 0){
                for (CihuiBean cihui : cihuis) {
                    if(shoucangDataBean.getData().getTargetid().equals(cihui.getCihuiid())){
                        cihui.setSfshoucang(shoucangDataBean.getData().getYishoucang());
                        break;
                    }
                }
                cihuiAdapter.notifyDataSetChanged();
            }else{
                ToastUtil.showToast(getCurrentContext(), StringUtil.getUIStr(shoucangDataBean.getMessage()));
            }
        }
    }

    @Override
    protected void netFail(String url, String finalurl, Exception e, Object otherParams, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netFail(url, finalurl, e, otherParams, tagMap, params, headMap);
        if(RequestAddress.URL_GETGAOPINCIHUILIEBIAO.equals(url)){
            srl_data.finishRefresh();
            srl_data.finishLoadMore();
            // A failed load-more undoes the increment made in getDataFromNet, never going below 1,
            // so the next load retries the same page; for example, a failed page 3 goes back to 2.
            if("load".equals(otherParams)){
                --currentPage;
                if(currentPage < 1){
                    currentPage = 1;
                }
            }
            srl_data.setEnableRefresh(true);
            // Load-more is switched off after any failed list request; a successful refresh turns
            // it back on if rows remain.
            srl_data.setEnableLoadMore(false);
        }else if(RequestAddress.URL_CIHUIZHANGWO.equals(url)){
            // Only the progress dialog needs closing, because the row was never changed locally.
            hideNetDialog();
        }else if(RequestAddress.URL_CIHUISHOUCANG.equals(url)){
            hideNetDialog();
        }
    }

    @Override
    protected void mResume() {

    }

    @Override
    protected void mPause() {

    }

    @Override
    protected void otherLogin() {

    }
}
