/*
 * Note list screen for one target id. It pages notes from URL_GETBIJILIEBIAO into the bijis list
 * that BijiAdapter shows, using SmartRefreshLayout for pull-to-refresh and load-more, and posts
 * new notes typed into ShuruDialog to URL_BIJIADD. The request tag "refresh" or "load" travels
 * from getDataFromNet to netSuccess and netFail, which decide from it whether to clear the list or
 * roll back the page counter. Item clicks open a note for editing, the tv_chakan button opens its
 * source, and BijiActionEvent keeps the list in step when a note is deleted or changed elsewhere.
 */
package com.quanoto.yysdbd.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.adapter.ItemDecorationPowerful;
import com.gy.mbaselibrary.inters.IKeyBoardVisibleListener;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.gy.mbaselibrary.utils.UIUtils;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.adapter.BijiAdapter;
import com.quanoto.yysdbd.base.ProjectBaseActivity;
import com.quanoto.yysdbd.bean.BijiBean;
import com.quanoto.yysdbd.dialog.ShuruDialog;
import com.quanoto.yysdbd.event.BijiActionEvent;
import com.quanoto.yysdbd.net.RequestAddress;
import com.quanoto.yysdbd.net.bean.BijiDataBean;
import com.quanoto.yysdbd.net.bean.BijiListBean;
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

/**
 *
 * 笔记列表页面 笔记新增
 */
public class BijiLiebiaoActivity extends ProjectBaseActivity implements OnItemClickListener, View.OnClickListener {

    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.srl_data)
    SmartRefreshLayout srl_data;
    private ShuruDialog shuruDialog;
    private BijiAdapter bijiAdapter;
    /**
     * Backing list shared with BijiAdapter, so every change to it here is followed by
     * notifyDataSetChanged.
     */
    private List<BijiBean> bijis=new ArrayList<>();
    private String targetid;
    private int leixing;

    @Override
    protected int setContentView() {
        return R.layout.activity_biji_liebiao;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//版本大于等于21  透明状态栏
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
        tv_middle.setText("笔记列表");
        rv_data.setLayoutManager(new LinearLayoutManager(getCurrentContext(), LinearLayoutManager.VERTICAL,false));
        // Vertical list with an ItemDecorationPowerful divider built from the line_bg colour and
        // the value 1.
        rv_data.addItemDecoration(new ItemDecorationPowerful(LinearLayoutManager.VERTICAL, ColorUtil.getResourceColor(getCurrentContext(),R.color.line_bg),1));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        targetid = getIntent().getStringExtra("targetid");//词汇或错题id
        leixing=getIntent().getIntExtra("leixing",-1);//笔记类型，-1为未指定
        // Paging starts at page 1 with 20 notes per request.
        currentPage=1;
        pageSize=20;
        bijiAdapter=new BijiAdapter(getCurrentContext(),bijis,this,this);
        rv_data.setAdapter(bijiAdapter);
        getDataFromNet("refresh");
    }
    /**
     * cmd picks the page and is also passed on as the request tag: "refresh" resets currentPage to
     * 1, and any other value increments it first. Example: after pages 1 and 2, a load requests
     * page 3; if that load fails, netFail sets the counter back to 2.
     */
    private void getDataFromNet(String cmd){
        if("refresh".equals(cmd)){
            currentPage=1;
        }else {
            currentPage++;
        }
        Map<String, String> param = new HashMap<String, String>();
        // Calls getUserBean() without a check, so this screen expects a logged-in user.
        param.put("userid", ProjectApp.getInstance().getUserBean().getUserid());
        param.put("targetid", StringUtil.getUIStr(targetid));
        param.put("page",""+currentPage);
        param.put("size",""+pageSize);
        startNet(param, NetType.GET, RequestAddress.URL_GETBIJILIEBIAO, BijiListBean.class, cmd);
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
        // Keyboard visibility drives the dialog: hiding the keyboard dismisses ShuruDialog and
        // showing it calls showShuruDialog, so closing the keyboard also closes the input.
        addOnSoftKeyBoardVisibleListener(this, new IKeyBoardVisibleListener() {
            @Override
            public void onSoftKeyBoardVisible(boolean visible, int diffValue) {
                if(!visible){
                    shuruDialog.dismiss();
                }else{
                    showShuruDialog();
                }
            }
        });
    }

    @OnClick(R.id.ib_back)
    void back(){
        finish();
    }
    /**
     * Creates the dialog on first use with the same send listener as shuru(), so whichever method
     * runs first creates the single instance. The listener clears the input before uploading the
     * text.
     */
    private void showShuruDialog(){
        if(shuruDialog==null){
            shuruDialog = new ShuruDialog(getCurrentContext(), R.style.bottom_dialog_base);
            shuruDialog.setListener(new ShuruDialog.SendListener() {
                @Override
                public void sendListener(String xiaoxi) {
                    shuruDialog.getEt_xiaoxi().setText("");
                    shangchuanbiji(xiaoxi);
                }
            });
        }
        shuruDialog.show();
    }
    @OnClick(R.id.rl_shuru)
    void shuru(){
        if(shuruDialog==null){
            shuruDialog = new ShuruDialog(getCurrentContext(), R.style.bottom_dialog_base);
            shuruDialog.setListener(new ShuruDialog.SendListener() {
                @Override
                public void sendListener(String xiaoxi) {
                    shuruDialog.getEt_xiaoxi().setText("");
                    shangchuanbiji(xiaoxi);
                }
            });
        }
        // show() is skipped if the dialog is already visible. The focus and keyboard request is
        // posted 100 ms later, so it runs after show() was called. When the keyboard opens, the
        // visibility listener calls showShuruDialog on the existing instance.
        if(!shuruDialog.isShowing())shuruDialog.show();
        //弹起软键盘
        UIUtils.post(new Runnable() {
            @Override
            public void run() {
                shuruDialog.getEt_xiaoxi().setFocusable(true);
                shuruDialog.getEt_xiaoxi().setFocusableInTouchMode(true);
                shuruDialog.getEt_xiaoxi().requestFocus();
                //打开软键盘的方法
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(shuruDialog.getEt_xiaoxi(),InputMethodManager.SHOW_IMPLICIT);
            }
        },100);

    }
    //上传笔记
    private void shangchuanbiji(String biji){
        // An empty note only shows a toast and sends nothing. Otherwise the POST carries userid,
        // token, content and targetid, plus leixing only when the intent supplied one.
        if(StringUtil.isEmpty(biji)){
            ToastUtil.showToast(getCurrentContext(),"笔记内容不能为空");
            return;
        }
        showNetDialog();
        Map<String, String> param = new HashMap<String, String>();
        param.put("userid", ProjectApp.getInstance().getUserBean().getUserid());
        param.put("token", ProjectApp.getInstance().getUserBean().getToken());
        param.put("content", biji);
        param.put("targetid", StringUtil.getUIStr(targetid));
        if(leixing!=-1){
            param.put("leixing", ""+leixing);
        }
        // No tag is passed, so netSuccess tells this response apart by its URL alone.
        startNet(param, NetType.POST, RequestAddress.URL_BIJIADD, BijiDataBean.class);
    }
    @Override
    protected void permissionSuccess(int requestCode, Object tag) {

    }

    @Override
    protected void permissionFail(int requestCode, Object tag) {

    }

    @Override
    protected void netSuccess(String url, String finalurl, BaseBean data, String resultstr, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netSuccess(url, finalurl, data, resultstr, tag, tagMap, params, headMap);
        if(RequestAddress.URL_GETBIJILIEBIAO.equals(url)){
            // Both the refresh and the load-more indicators are finished, since either one may
            // have started this request.
            srl_data.finishRefresh();
            srl_data.finishLoadMore();
            BijiListBean bijiListBean= (BijiListBean) data;
            if(bijiListBean.getStatue()==0){
                // Only a refresh clears the list; a load appends the new page to the notes already
                // held.
                if("refresh".equals(tag)){
                    bijis.clear();
                }
                bijis.addAll(bijiListBean.getData());
                // Load-more stays enabled only while fewer notes than total are held. Example:
                // with a total of 45 at 20 per page, the list grows to 20, then 40, then 45, and
                // the third page disables load-more.
                if(bijis.size()>=bijiListBean.getTotal()){
                    srl_data.setEnableLoadMore(false);
                }else{
                    srl_data.setEnableLoadMore(true);
                }
                srl_data.setEnableRefresh(true);
                bijiAdapter.notifyDataSetChanged();
            }else{
                // A non-zero statue keeps the current list, disables load-more and shows the
                // server message.
                srl_data.setEnableRefresh(true);
                srl_data.setEnableLoadMore(false);
                ToastUtil.showToast(getCurrentContext(),StringUtil.getUIStr(bijiListBean.getMessage()));
            }
        }else if(RequestAddress.URL_BIJIADD.equals(url)){
            hideNetDialog();
            BijiDataBean bijiDataBean= (BijiDataBean) data;
            if(bijiDataBean.getStatue()==0){
                ToastUtil.showToast(getCurrentContext(),"添加成功");
                if(bijiDataBean.getData()!=null){
                    // A returned note is inserted at index 0 instead of reloading the list.
                    bijis.add(0,bijiDataBean.getData());
                    bijiAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void netFail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netFail(url, finalurl, e, tag, tagMap, params, headMap);
        if(RequestAddress.URL_GETBIJILIEBIAO.equals(url)){
            srl_data.finishRefresh();
            srl_data.finishLoadMore();
            // A failed load undoes the increment made in getDataFromNet, never going below 1.
            // Load-more then stays off until a later successful response turns it back on.
            if("load".equals(tag)){
                currentPage--;
                if(currentPage<1){
                    currentPage=1;
                }
            }
            srl_data.setEnableRefresh(true);
            srl_data.setEnableLoadMore(false);
        }else if(RequestAddress.URL_BIJIADD.equals(url)){
            hideNetDialog();
        }
    }

    @Override
    public void itemClickListener(View view, Class aClass, int position, Object object) {
        // Only clicks from BijiAdapter are handled; the note at that position is passed as the
        // Serializable "biji" extra to BijiShanchuXiugaiActivity.
        if(aClass== BijiAdapter.class){
            BijiBean bijiBean = bijis.get(position);
            Bundle bundle=new Bundle();
            bundle.putSerializable("biji",bijiBean);
            goTo(BijiShanchuXiugaiActivity.class,bundle);
        }
    }

    //查看原文
    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.tv_chakan){
            // The view's tag must hold the Integer list position, or the cast fails.
            int index = (Integer) view.getTag();
            BijiBean bijiBean = bijis.get(index);
            // leixing 3 opens the vocabulary detail with cihuiid, and 2 opens ZuotiActivity with
            // tiid and type 4; null or any other value does nothing.
            if(bijiBean.getLeixing()!=null){
                if(bijiBean.getLeixing()==3){//查看词汇详情
                    Bundle bundle=new Bundle();
                    bundle.putString("cihuiid",bijiBean.getTargetid());
                    goTo(CihuiXiangqingActivity.class,bundle);
                }else if(bijiBean.getLeixing()==2){//查看错题详情
                    Bundle bundle=new Bundle();
                    bundle.putString("tiid",bijiBean.getTargetid());
                    bundle.putInt("type",4);
                    goTo(ZuotiActivity.class,bundle);
                }
            }
        }
    }

    /**
     * Runs on the main thread. Action -1 removes the first note with the same bijiid and breaks at
     * once, because iterating on after remove() may throw ConcurrentModificationException. Action
     * 1 replaces the matching note in place, and any other action changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bijiActionEvent(BijiActionEvent bijiActionEvent){
        if(bijiActionEvent.getAction()==-1){//删除
            for (BijiBean bijiBean :bijis) {
                if(bijiBean.getBijiid().equals(bijiActionEvent.getBiji().getBijiid())){
                    bijis.remove(bijiBean);
                    break;
                }
            }
            bijiAdapter.notifyDataSetChanged();
        }else if(bijiActionEvent.getAction()==1){//修改
            for (int index=0;index<bijis.size();index++) {
                if(bijis.get(index).getBijiid().equals(bijiActionEvent.getBiji().getBijiid())){
                    bijis.set(index,bijiActionEvent.getBiji());
                    break;
                }
            }
            bijiAdapter.notifyDataSetChanged();
        }
    }
}
