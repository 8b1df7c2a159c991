/*
 * Searches CihuiBean entries by the keyword in et_search and lists the results with load-more
 * paging. A search starts as the user types, on the keyboard search action, or from the tv_search
 * button. Text changes go to OptionSearch, whose getKeyword callback starts a first-page request
 * only for non-empty text. getDataFromNet always reads the keyword from et_search itself, not from
 * that callback. netSuccess and netFail, dispatched by URL, maintain cihuis, the paging state and
 * the load-more switch. Rows open CihuiXiangqingActivity or flip their sfshoucang flag through a
 * POST whose reply updates the row in place.
 */
package com.quanoto.yysdbd.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.gy.mbaselibrary.utils.UIUtils;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CihuiSousuoActivity extends ProjectBaseActivity implements OptionSearch.IFinishListener ,View.OnClickListener, OnItemClickListener{

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.rv_search)
    RecyclerView rv_search;
    @BindView(R.id.srl_search)
    SmartRefreshLayout srl_search;

    @BindView(R.id.v_bar)
    View v_bar;

    /**
     * Built on the main looper with this activity as its listener, so the keywords it produces
     * from text changes arrive in getKeyword.
     */
    private OptionSearch mOptionSearch;


    private CihuiAdapter cihuiAdapter;
    /**
     * Shared with cihuiAdapter and only mutated in place; every change is followed by
     * notifyDataSetChanged.
     */
    private List<CihuiBean> cihuis=new ArrayList<>();

    @Override
    protected void intScreen() {
        //透明状态栏
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_cihui_sousuo;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        rv_search.setLayoutManager(new LinearLayoutManager(getCurrentContext()));
        int height= ScreenUtil.getStatusBarHeight(getCurrentContext());
        // v_bar takes the status-bar height so the search row sits below the status bar that
        // intScreen makes translucent.
        v_bar.getLayoutParams().height=height;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        currentPage=1;
        pageSize=20;
        cihuiAdapter=new CihuiAdapter(getCurrentContext(),cihuis,this,this);
        rv_search.setAdapter(cihuiAdapter);
        mOptionSearch = new OptionSearch(getMainLooper());
        mOptionSearch.setListener(this);

        // Focus and the soft keyboard are requested from a task handed to UIUtils.post rather than
        // inline.
        UIUtils.post(new Runnable() {
            @Override
            public void run() {
                et_search.requestFocus();
                InputMethodManager imm = (InputMethodManager) et_search.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_search, 0);
            }
        },100);
    }

    @Override
    protected void initListener() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is passed on trimmed, including one that empties the box; startSearch
                // drops empty keywords, so clearing the box leaves the previous results showing.
                mOptionSearch.optionSearch(s.toString().trim());
            }
        });
        // No refresh listener is set here; first pages come only from typing, the keyboard search
        // action or the search button.
        srl_search.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDataFromNet("load");
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the editor's default handling.
                if(actionId== EditorInfo.IME_ACTION_SEARCH){
                    getDataFromNet("refresh");
                    // The keyboard is hidden from a posted task after getDataFromNet has run.
                    UIUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            InputMethodManager imm = (InputMethodManager) et_search.getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
                        }
                    },100);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.ib_cihuishoucang){
            // The button's tag must hold the row position as an Integer; the request sends the
            // negation of the row's sfshoucang value, and the dialog is dismissed in netSuccess or
            // netFail.
            int position=(int)v.getTag();
            CihuiBean bean=cihuis.get(position);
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

    @Override
    public void itemClickListener(View v, Class clas, int position, Object object) {
        // position indexes cihuis directly and must match the adapter's current data; the id is
        // handed to the detail screen under "cihuiid".
        if(CihuiAdapter.class==clas){
            CihuiBean bean=cihuis.get(position);
            Bundle bundle=new Bundle();
            bundle.putString("cihuiid",bean.getCihuiid());
            goTo(CihuiXiangqingActivity.class,bundle);
        }
    }

    @Override
    public void getKeyword(String keyword) {
        startSearch(keyword);
    }

    private void startSearch(String key) {
        // Blank text, already trimmed by the watcher, sends nothing; otherwise the request is
        // posted, and getDataFromNet re-reads et_search, which may by then hold newer text than
        // key.
        if (!StringUtil.isEmpty(key)) {
            UIUtils.post(new Runnable() {
                @Override
                public void run() {
                    getDataFromNet("refresh");
                }
            });
        }
    }


    private void getDataFromNet(String type){
        // The keyword is read from the box at call time, so a load-more page uses the current
        // text, not necessarily the text behind the results on screen.
        String keyword=et_search.getText().toString().trim();
        // Empty text clears the results and stops a running load-more animation without touching
        // currentPage or sending a request.
        if(StringUtil.isEmpty(keyword)){
            cihuis.clear();
            cihuiAdapter.notifyDataSetChanged();
            srl_search.finishLoadMore();
            return;
        }

        // Any type other than "load" starts again at page 1; the handlers compare their tag with
        // these same strings.
        if("load".equals(type))
            currentPage++;
        else
            currentPage=1;


        BaseParams baseParams = new BaseParams();
        Map<String, String> params = baseParams.addParams("keyword",keyword)
                .addParams("userid", ProjectApp.getInstance().getUserBean().getUserid())
                .addParams("page",currentPage)
                .addParams("size",pageSize)
                .createParams();
        startNet(params, NetType.GET, RequestAddress.URL_CIHUISOUSUO, CihuiListBean.class,type);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @OnClick(R.id.ib_back)
    void back(){
        finish();
    }

    @OnClick(R.id.tv_search)
    void search(){
        getDataFromNet("refresh");
        UIUtils.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) et_search.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
            }
        },100);
    }


    @Override
    protected void netSuccess(String url, String finalurl, BaseBean baseBean, String resultstr, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netSuccess(url, finalurl, baseBean, resultstr, tag, tagMap, params, headMap);
        if(RequestAddress.URL_CIHUISOUSUO.equals(url)){
            srl_search.finishRefresh();
            srl_search.finishLoadMore();

            CihuiListBean bean=(CihuiListBean)baseBean;
            if(bean.getStatue()==0){
                // A "refresh" reply replaces the results; a "load" reply appends to them.
                if("refresh".equals(tag))
                    cihuis.clear();
                cihuis.addAll(bean.getData());

                // e.g. total 30 with 20 per page: page 1 leaves 20 < 30 and keeps load-more on,
                // page 2 brings 30 and turns it off.
                if(cihuis.size()>=bean.getTotal())
                    srl_search.setEnableLoadMore(false);
                else
                    srl_search.setEnableLoadMore(true);

                cihuiAdapter.notifyDataSetChanged();
            }else{
                // A non-zero status keeps the current results, disables load-more and shows the
                // server message.
                srl_search.setEnableLoadMore(false);
                ToastUtil.showToast(getCurrentContext(),StringUtil.getUIStr(bean.getMessage()));
            }
        }else if(RequestAddress.URL_CIHUISHOUCANG.equals(url)){
            hideNetDialog();
            ShoucangDataBean bean=(ShoucangDataBean)baseBean;
            if(bean.getStatue()==0){
                // Only the first row whose cihuiid matches the reply's targetid gets the server's
                // yishoucang value.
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
        if(RequestAddress.URL_CIHUISOUSUO.equals(url)){
            srl_search.finishRefresh();
            srl_search.finishLoadMore();

            // A failed load steps currentPage back, e.g. a failed page 2 returns it to 1 so the
            // next load asks for page 2 again; the clamp keeps it at least 1.
            if("load".equals(tag)){
                currentPage--;
                if(currentPage<1)
                    currentPage=1;
            }

            srl_search.setEnableLoadMore(false);
        }else if(RequestAddress.URL_CIHUISHOUCANG.equals(url)){
            hideNetDialog();
        }
    }
}
