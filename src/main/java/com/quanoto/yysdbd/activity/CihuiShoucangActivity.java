/*
 * Loads a paged list of CihuiBean entries for the userid held in ProjectApp's user bean, titled
 * "词语收藏". Pull-to-refresh and load-more both call getDataFromNet, which requests one page and tags
 * it "refresh" or "load". netSuccess and netFail pick their branch by request URL. They stop the
 * refresh-layout animations, rebuild or extend cihuis, and switch load-more on or off. Tapping a
 * row opens CihuiXiangqingActivity. Tapping its ib_cihuishoucang button posts a request that flips
 * the row's sfshoucang flag, and the reply updates that row in place.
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
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.adapter.CihuiAdapter;
import com.quanoto.yysdbd.base.ProjectBaseActivity;
import com.quanoto.yysdbd.bean.CihuiBean;
import com.quanoto.yysdbd.net.RequestAddress;
import com.quanoto.yysdbd.net.bean.CihuiListBean;
import com.quanoto.yysdbd.net.bean.ShoucangDataBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CihuiShoucangActivity extends ProjectBaseActivity implements OnItemClickListener, View.OnClickListener{

    @BindView(R.id.v_bar)
    View v_bar;

    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.srl_data)
    SmartRefreshLayout srl_data;

    private CihuiAdapter cihuiAdapter;
    /**
     * Passed to cihuiAdapter at construction and afterwards only mutated in place, never
     * reassigned; each change is followed by notifyDataSetChanged so the rows match it.
     */
    private List<CihuiBean> cihuis=new ArrayList<>();

    @Override
    protected void intScreen() {
        //透明状态栏
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // Lets content draw under the status bar; initView then sizes v_bar to the status-bar
            // height under the same API check so the title row is not covered.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_cihui_shoucang;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            int height= ScreenUtil.getStatusBarHeight(getCurrentContext());
            v_bar.getLayoutParams().height=height;
        }
        tv_middle.setText("词语收藏");
        rv_data.setLayoutManager(new LinearLayoutManager(getCurrentContext(), RecyclerView.VERTICAL, false));
        rv_data.addItemDecoration(new ItemDecorationPowerful(LinearLayoutManager.VERTICAL, ColorUtil.getResourceColor(getCurrentContext(),R.color.grey_bg), ScreenUtil.dp2px(10,getCurrentContext())));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // currentPage and pageSize are inherited fields shared by getDataFromNet and netFail; the
        // first request asks for page 1 with 20 items.
        currentPage=1;
        pageSize=20;
        cihuiAdapter=new CihuiAdapter(getCurrentContext(),cihuis,this,this);
        rv_data.setAdapter(cihuiAdapter);
        getDataFromNet("refresh");
    }

    /**
     * A "refresh" type resets currentPage to 1 and any other type advances it, so a load assumes
     * the previous page arrived. The handlers compare their tag with these same strings to replace
     * or append, or to roll the page back.
     */
    private void getDataFromNet(String type){
        if("refresh".equals(type))
            currentPage=1;
        else
            currentPage++;

        Map<String,String> params=new HashMap<>();
        params.put("userid", ProjectApp.getInstance().getUserBean().getUserid());
        params.put("page",currentPage+"");
        params.put("size",pageSize+"");

        startNet(params, NetType.GET, RequestAddress.URL_CIHUISHOUCANGLIEBIAO, CihuiListBean.class,type);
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

    @OnClick(R.id.ib_back)
    void back(){
        finish();
    }

    @Override
    public void itemClickListener(View v, Class clas, int position, Object object) {
        // Only clicks reported with the adapter's class open the detail screen; position indexes
        // cihuis directly, so it must match the adapter's current data, and the id travels under
        // the key "cihuiid".
        if(CihuiAdapter.class==clas){
            CihuiBean bean=cihuis.get(position);
            Bundle bundle=new Bundle();
            bundle.putString("cihuiid",bean.getCihuiid());
            goTo(CihuiXiangqingActivity.class,bundle);
        }
    }

    @Override
    protected void netSuccess(String url, String finalurl, BaseBean baseBean, String resultstr, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netSuccess(url, finalurl, baseBean, resultstr, tag, tagMap, params, headMap);
        if(RequestAddress.URL_CIHUISHOUCANGLIEBIAO.equals(url)){
            // Both finish calls run whichever gesture started the request, so the running
            // animation stops on every reply.
            srl_data.finishRefresh();
            srl_data.finishLoadMore();

            CihuiListBean bean=(CihuiListBean)baseBean;
            if(bean.getStatue()==0){
                if("refresh".equals(tag))
                    cihuis.clear();
                cihuis.addAll(bean.getData());

                // e.g. total 45 with 20 per page: page 1 leaves 20 < 45 and keeps load-more on,
                // page 3 brings 45 and turns it off; a total of 0 turns it off at once.
                if(cihuis.size()>=bean.getTotal())
                    srl_data.setEnableLoadMore(false);
                else
                    srl_data.setEnableLoadMore(true);

                srl_data.setEnableRefresh(true);
                cihuiAdapter.notifyDataSetChanged();
            }else{
                // A non-zero status leaves the shown items untouched, disables load-more and shows
                // the server's message.
                srl_data.setEnableRefresh(true);
                srl_data.setEnableLoadMore(false);
                ToastUtil.showToast(getCurrentContext(),StringUtil.getUIStr(bean.getMessage()));
            }
        }else if(RequestAddress.URL_CIHUISHOUCANG.equals(url)){
            hideNetDialog();
            ShoucangDataBean bean=(ShoucangDataBean)baseBean;
            if(bean.getStatue()==0){
                // Copies the server's yishoucang value onto the first entry whose cihuiid equals
                // the reply's targetid; with no match nothing changes, though the adapter is still
                // refreshed.
                for (CihuiBean cihuiBean:cihuis){
                    if(bean.getData().getTargetid().equals(cihuiBean.getCihuiid())){
                        cihuiBean.setSfshoucang(bean.getData().getYishoucang());
                        break;
                    }
                }
                cihuiAdapter.notifyDataSetChanged();
            }else{
                ToastUtil.showToast(getCurrentContext(),StringUtil.getUIStr(bean.getMessage()));
            }
        }
    }

    @Override
    protected void netFail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netFail(url, finalurl, e, tag, tagMap, params, headMap);
        if(RequestAddress.URL_CIHUISHOUCANGLIEBIAO.equals(url)){
            srl_data.finishRefresh();
            srl_data.finishLoadMore();

            // A failed load steps currentPage back so the next load asks for the same page again,
            // e.g. a failed page 3 leaves it at 2; the clamp keeps it at 1 or more.
            if("load".equals(tag)){
                currentPage--;
                if(currentPage<1)
                    currentPage=1;
            }

            srl_data.setEnableRefresh(true);
            // Load-more stays off after any list failure until a successful reply turns it back
            // on.
            srl_data.setEnableLoadMore(false);
        }else if(RequestAddress.URL_CIHUISHOUCANG.equals(url)){
            hideNetDialog();
        }
    }

    @Override
    public void onClick(View v) {
        // The button's tag must hold the row position as an Integer, which the cast unboxes.
        if(v.getId()==R.id.ib_cihuishoucang){
            int position=(int)v.getTag();
            CihuiBean bean=cihuis.get(position);
            // The dialog shown here is dismissed by hideNetDialog in both netSuccess and netFail;
            // the request sends the negation of the row's current sfshoucang value.
            showNetDialog();
            BaseParams baseParams = new BaseParams();
            Map<String, String> params = baseParams.addParams("userid", ProjectApp.getInstance().getUserBean().getUserid())
                    .addParams("token", ProjectApp.getInstance().getUserBean().getToken())
                    .addParams("cihuiid",bean.getCihuiid())
                    .addParams("sfshoucang",!bean.isSfshoucang())
                    .createParams();
            startNet(params, NetType.POST, RequestAddress.URL_CIHUISHOUCANG, ShoucangDataBean.class);
        }
    }
}
