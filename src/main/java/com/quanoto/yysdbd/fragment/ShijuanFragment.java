/*
 * Shows a paged, pull-to-refresh list of ShijuanBean items filtered by the "diqu" and
 * "shijuanleixing" fragment arguments, and turns a tap on an item into a create-practice request.
 * getDataFromNet sets the inherited currentPage and sends a GET tagged "refresh" or "load".
 * netSuccess and netFail compare that tag to decide whether to replace or append to shijuans and
 * whether to roll the page back. A tap calls chuangjianLianxi, which shows a progress dialog and
 * posts; the reply hides the dialog and, on status 0, opens ZuotiActivity with the returned
 * lianxiid.
 */
package com.quanoto.yysdbd.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gy.mbaselibrary.adapter.ItemDecorationPowerful;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.activity.ZuotiActivity;
import com.quanoto.yysdbd.adapter.ShijuanAdapter;
import com.quanoto.yysdbd.base.ProjectBaseFragment;
import com.quanoto.yysdbd.bean.ShijuanBean;
import com.quanoto.yysdbd.net.RequestAddress;
import com.quanoto.yysdbd.net.bean.LianxiDataBean;
import com.quanoto.yysdbd.net.bean.ShijuanListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShijuanFragment extends ProjectBaseFragment implements OnItemClickListener,View.OnClickListener{
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.srl_data)
    SmartRefreshLayout srl_data;
    private ShijuanAdapter shijuanAdapter;
    private String shijuanleixing;
    private String diqu;

    /**
     * Backing list for shijuanAdapter and for position lookups in itemClickListener; it is changed
     * only in netSuccess, and each change there is followed by notifyDataSetChanged.
     */
    private List<ShijuanBean> shijuans=new ArrayList<>();
    @Override
    public void lazyLoadData() {
        // The first load uses the "refresh" tag, so the page resets to 1 and the list is cleared
        // when the reply arrives.
        getDataFromNet("refresh");
    }

    @Override
    public void initViews(View contentView,Bundle bundle) {
        rv_data.setLayoutManager(new LinearLayoutManager(getCurrentContext(), LinearLayoutManager.VERTICAL, false));
        rv_data.addItemDecoration(new ItemDecorationPowerful(LinearLayoutManager.VERTICAL,
                ColorUtil.getResourceColor(getCurrentContext(), R.color.line_bg), 1));
    }

    @Override
    public void setData(Bundle savedInstanceState) {
        currentPage=1;
        pageSize=20;
        // getArguments() returns null when the fragment was created without a Bundle, so the
        // creator must supply one; both values go into the list request as they are.
        shijuanleixing=getArguments().getString("shijuanleixing");
        diqu=getArguments().getString("diqu");
        // The adapter is built over the same shijuans instance, so later changes to that list
        // appear after notifyDataSetChanged.
        shijuanAdapter=new ShijuanAdapter(getCurrentContext(),shijuans,this);
        rv_data.setAdapter(shijuanAdapter);
    }

    private void getDataFromNet(String tag) {
        // "refresh" restarts at page 1, and any other tag advances one page, e.g. page 2 becomes 3
        // on load-more; because the page moves before the request, netFail has to undo it for a
        // failed load.
        if ("refresh".equals(tag)) {
            currentPage = 1;
        }else {
            currentPage++;
        }
        Map<String,String>params=new HashMap<>();
        params.put("userid", ProjectApp.getInstance().getUserBean().getUserid());
        params.put("diqu", diqu);
        params.put("shijuanleixing", shijuanleixing);
        params.put("page", ""+currentPage);
        params.put("size", ""+pageSize);
        // This tag string is what netSuccess and netFail compare against "refresh" and "load".
        startNet(params, NetType.GET, RequestAddress.URL_SHIJUANLIEBIAO,ShijuanListBean.class,tag);
    }
    /**
     * 创建练习
     */
    private void chuangjianLianxi(int type,String shijuanid,String shijuanmingcheng,String pointid1,String pointid2,String pointid3,String pointid4,
                                  String pointname1,String pointname2,String pointname3,String pointname4) {
        // The dialog stays up until netSuccess or netFail for URL_CREATELIANXI calls
        // hideNetDialog.
        showNetDialog();
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("userid", ProjectApp.getInstance().getUserBean().getUserid());
        stringStringMap.put("token", ProjectApp.getInstance().getUserBean().getToken());
        stringStringMap.put("nickname", StringUtil.getUIStr(ProjectApp.getInstance().getUserBean().getNickname()));
        // type is sent as text; this screen passes 1 with a paper id and name and only pointid1
        // set, while ShouyeFragment sends 0 with point ids.
        stringStringMap.put("type", ""+type);
        stringStringMap.put("shijuanid", StringUtil.getUIStr(shijuanid));
        stringStringMap.put("shijuanmingcheng", StringUtil.getUIStr(shijuanmingcheng));
        stringStringMap.put("pointid1", StringUtil.getUIStr(pointid1));
        stringStringMap.put("pointid2", StringUtil.getUIStr(pointid2));
        stringStringMap.put("pointid3", StringUtil.getUIStr(pointid3));
        stringStringMap.put("pointid4", StringUtil.getUIStr(pointid4));
        stringStringMap.put("pointname1", StringUtil.getUIStr(pointname1));
        stringStringMap.put("pointname2", StringUtil.getUIStr(pointname2));
        stringStringMap.put("pointname3", StringUtil.getUIStr(pointname3));
        stringStringMap.put("pointname4", StringUtil.getUIStr(pointname4));
        startNet(stringStringMap, NetType.POST, RequestAddress.URL_CREATELIANXI, LianxiDataBean.class);
    }
    @Override
    public void setListeners() {
        // Both gestures go through getDataFromNet and differ only in the tag.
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
    public void onClick(View view) {

    }

    @Override
    public void itemClickListener(View view, Class adapter, int position, Object object) {
        // Only ShijuanAdapter clicks are handled; position indexes shijuans directly because the
        // adapter was built on that list.
        if (ShijuanAdapter.class == adapter) {
            ShijuanBean shijuanBean = shijuans.get(position);
            chuangjianLianxi(1,shijuanBean.getShijuanid(),shijuanBean.getMingcheng(),"YANYULIJIEYUBIAODA",null,null,null,null,null,null,null);
        }
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_shijuan;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void netSuccess(String url, String finalurl, BaseBean baseBean, String resultstr, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netSuccess(url, finalurl, baseBean, resultstr, tag, tagMap, params, headMap);
        if (RequestAddress.URL_SHIJUANLIEBIAO.equals(url)) {
            // Both indicators are finished because this one callback serves both refresh and
            // load-more replies.
            srl_data.finishRefresh();
            srl_data.finishLoadMore();
            ShijuanListBean shijuanListBean= (ShijuanListBean) baseBean;
            if (shijuanListBean.getStatue() == 0) {
                // A refresh drops the old rows before appending; a load appends the new page after
                // the existing rows.
                if ("refresh".equals(tag)) {
                    shijuans.clear();
                }
                shijuans.addAll(shijuanListBean.getData());
                // Load-more stays enabled until the accumulated count reaches the server total,
                // e.g. with total 45 and size 20, counts of 20 and 40 keep it on and 45 turns it
                // off.
                if (shijuans.size() >= shijuanListBean.getTotal()) {
                    srl_data.setEnableLoadMore(false);
                } else {
                    srl_data.setEnableLoadMore(true);
                }
                srl_data.setEnableRefresh(true);
                shijuanAdapter.notifyDataSetChanged();
            }else {
                srl_data.setEnableRefresh(true);
                srl_data.setEnableLoadMore(false);
                ToastUtil.showToast(getCurrentContext(), StringUtil.getUIStr(shijuanListBean.getMessage()));
            }
        }else if (RequestAddress.URL_CREATELIANXI.equals(url)) {
            hideNetDialog();
            LianxiDataBean lianxiDataBean= (LianxiDataBean) baseBean;
            // Only status 0 navigates; with any other status the user stays on this screen once
            // the dialog is gone.
            if (lianxiDataBean.getStatue() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("lianxiid", lianxiDataBean.getData().getLianxiid());
                goTo(ZuotiActivity.class,bundle);
            }
        }
    }

    @Override
    protected void netFail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netFail(url, finalurl, e, tag, tagMap, params, headMap);
        if (RequestAddress.URL_SHIJUANLIEBIAO.equals(url)) {
            srl_data.finishRefresh();
            srl_data.finishLoadMore();
            // Undoes the increment from getDataFromNet so the next load asks for the same page
            // again, e.g. a failure on page 3 goes back to 2 and the retry requests 3; the value
            // is clamped at 1.
            if ("load".equals(tag)) {
                //曾经加载更多
                currentPage--;
                if (currentPage < 1) {
                    currentPage = 1;
                }
            }
            // After any list failure only refresh stays enabled, so recovery goes through a reload
            // from page 1.
            srl_data.setEnableRefresh(true);
            srl_data.setEnableLoadMore(false);
        }else if (RequestAddress.URL_CREATELIANXI.equals(url)) {
            // Dismisses the dialog shown in chuangjianLianxi, whether or not the request reached
            // the server.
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
