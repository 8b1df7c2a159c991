/*
 * Runs a question session: it reads a mode and ids from the launching Intent and requests the
 * questions for that mode. It builds one ZuotiFragment per question in a ViewPager, and in mode 0
 * it adds an answer-sheet DatikaFragment after them. A main-looper Handler counts elapsed time
 * once per second. The fragments report back through EventBus events that carry this instance's
 * random tag, so only this activity reacts. An answer event sends a submit request, and its
 * response stores the answer locally, recomputes the progress bar and may advance the page.
 * activityTag is assigned in initData, so the fragments and subscribers depend on initData having
 * run first.
 */
package com.quanoto.yysdbd.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.adapter.FragmentAdapter;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.base.ProjectBaseActivity;
import com.quanoto.yysdbd.bean.TbTi;
import com.quanoto.yysdbd.event.JiaojuanEvent;
import com.quanoto.yysdbd.event.XiayitiEvent;
import com.quanoto.yysdbd.event.ZuotiBiaojiEvent;
import com.quanoto.yysdbd.event.ZuotiEvent;
import com.quanoto.yysdbd.event.ZuotiPageChangeEvent;
import com.quanoto.yysdbd.fragment.DatikaFragment;
import com.quanoto.yysdbd.fragment.ZuotiFragment;
import com.quanoto.yysdbd.net.RequestAddress;
import com.quanoto.yysdbd.net.bean.LianxiDataBean;
import com.quanoto.yysdbd.net.bean.LianxiDatiBean;
import com.quanoto.yysdbd.net.bean.TiDataBean;
import com.quanoto.yysdbd.net.bean.TiListBean;
import com.quanoto.yysdbd.util.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 功能：作题界面
 */
public class ZuotiActivity extends ProjectBaseActivity {

    /***************** 控件 ****************/

    @BindView(R.id.tv_jindu)
    TextView tv_jindu;
    /**
     * Fill of the progress bar; setJindu casts its layout params to RelativeLayout.LayoutParams,
     * so its parent must stay a RelativeLayout.
     */
    @BindView(R.id.v_jindu)
    View v_jindu;
    @BindView(R.id.tv_tishuliang)
    TextView tv_tishuliang;
    @BindView(R.id.tv_jishi)
    TextView tv_jishi;
    @BindView(R.id.vp_data)
    ViewPager vp_data;
    @BindView(R.id.ib_changliang)
    ImageButton ib_changliang;
    @BindView(R.id.ib_datika)
    ImageButton ib_datika;
    @BindView(R.id.v_bar)
    View v_bar;
    /**
     * Row holding the question counter; onPageSelected hides it on any page past the last
     * question, which is the answer sheet.
     */
    @BindView(R.id.ll_tijindu)
    LinearLayout ll_tijindu;
    /**
     * Title text; initData sets it for modes 1 to 4, and in mode 0 netSuccess sets it from the
     * type in the response.
     */
    @BindView(R.id.tv_middle)
    TextView tv_middle;

    /***************** 变量 ****************/

    //练习的id
    private String lianxiid;
    //已用时间（毫秒）
    private long shijianjishi = 0L;
    //练习类型
    private int zuotiType;
    //加载的Fragment集合
    private List<Fragment> fragments = new ArrayList<>();
    //viewpager的适配器
    private FragmentAdapter fragmentAdapter;
    //题的数据集合
    private ArrayList<TbTi> tis = new ArrayList<>();
    //动态答题卡的请求
    private final int REQUEST_DATIKA = 101;
    //日期
    private String datestr;
    //词汇id
    private String cihuiid;
    //题id
    private String tiid;
    //是否已全部作答
    private boolean isFinish;
    //已经做了多少题
    private int yizuoti = 0;
    //activity标识
    private String activityTag;

    /**
     * Removing the pending what == 0 message stops the self-reposting timer, which would otherwise
     * keep ticking and updating tv_jishi after the activity is gone. yizuoti holds the count from
     * the last setJindu call; with an empty list both values are 0, so isFinish is set then as
     * well.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        jishiHandler.removeMessages(0);
        if (yizuoti == tis.size()) {
            isFinish = true;
        }
    }

    /**
     * Self-sustaining one-second tick started by initData: each what == 0 message adds 1000 ms and
     * schedules the next message. After 65 ticks shijianjishi is 65000, which
     * StringUtil.zhuanhuanFenmiao formats for tv_jishi.
     */
    private Handler jishiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                shijianjishi += 1000;
                // Re-posting on every tick keeps the loop alive; onDestroy ends it by removing
                // this message.
                jishiHandler.sendEmptyMessageDelayed(0, 1000);
                tv_jishi.setText(StringUtil.zhuanhuanFenmiao(shijianjishi));
            }
        }
    };

    @Override
    protected int setContentView() {
        return R.layout.activity_zuoti;
    }

    /**
     * From API 21 the status bar is made translucent so the layout draws beneath it; initView
     * sizes v_bar to fill that strip.
     */
    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            changeStatusBarTextImgColor(true);
        }
    }

    @Override
    protected void initTitle() {
    }

    /**
     * Gives the placeholder bar the status bar's height only on the same API levels where
     * intScreen made the bar translucent, so the content is not covered.
     */
    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A fresh UUID for each instance; every fragment gets it as "activitytag", and every
        // subscriber below compares against it, so events from another open ZuotiActivity are
        // ignored.
        activityTag = UUID.randomUUID().toString();
        // First tick arrives after one second; from then on the handler schedules itself.
        jishiHandler.sendEmptyMessageDelayed(0, 1000);
        lianxiid = getIntent().getStringExtra("lianxiid");
        // A missing "type" extra falls back to 0, the practice mode; a type outside 0 to 4 sends
        // no request, so the pager stays empty.
        zuotiType = getIntent().getIntExtra("type", 0);
        datestr = getIntent().getStringExtra("datestr");
        cihuiid = getIntent().getStringExtra("cihuiid");
        tiid = getIntent().getStringExtra("tiid");
        // Applies the stored keep-screen-on choice at start and shows the matching icon;
        // changliang toggles it later.
        boolean sfchangliang = UserUtil.getSfchangliang(getCurrentContext());
        setSfchangliang(sfchangliang);
        if (sfchangliang) {
            ib_changliang.setImageResource(R.mipmap.yichangliang);
        } else {
            ib_changliang.setImageResource(R.mipmap.weichangliang);
        }
        // Only mode 0 keeps ib_datika visible, because only mode 0 appends an answer-sheet page;
        // modes 1 to 4 hide the button.
        if (zuotiType == 0) {//练习
            Map<String, String> map = new HashMap<>();
            map.put("lianxiid", lianxiid);
            map.put("userid", ProjectApp.getInstance().getUserBean().getUserid());
            startNet(map, NetType.GET, RequestAddress.URL_GETLIANXITI, LianxiDataBean.class);
        } else if (zuotiType == 1) {//错题复盘
            Map<String, String> map = new HashMap<>();
            map.put("datestr", datestr);
            map.put("userid", ProjectApp.getInstance().getUserBean().getUserid());
            startNet(map, NetType.GET, RequestAddress.URL_GETCUOTIBYDATE, TiListBean.class);
            tv_middle.setText("错题复盘");
            ib_datika.setVisibility(View.GONE);
        } else if (zuotiType == 2) {//收藏练习
            Map<String, String> map = new HashMap<>();
            map.put("datestr", datestr);
            map.put("userid", ProjectApp.getInstance().getUserBean().getUserid());
            startNet(map, NetType.GET, RequestAddress.URL_GETSHOUCANGTIBYDATE, TiListBean.class);
            tv_middle.setText("收藏练习");
            ib_datika.setVisibility(View.GONE);
        } else if (zuotiType == 3) {//词汇练习
            Map<String, String> map = new HashMap<>();
            map.put("cihuiid", cihuiid);
            map.put("userid", ProjectApp.getInstance().getUserBean().getUserid());
            startNet(map, NetType.GET, RequestAddress.URL_GETTIBYCIHUIID, TiListBean.class);
            tv_middle.setText("词汇练习");
            ib_datika.setVisibility(View.GONE);
        } else if (zuotiType == 4) {//关联题目
            Map<String, String> map = new HashMap<>();
            map.put("tiid", tiid);
            // The single question is fetched by tiid; netSuccess turns it into a one-page pager.
            map.put("userid", ProjectApp.getInstance().getUserBean().getUserid());
            startNet(map, NetType.GET, RequestAddress.URL_GETZUOTIINFO, TiDataBean.class);
            tv_middle.setText("关联题目");
            ib_datika.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initListener() {
        vp_data.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index tis.size() is the answer-sheet page. For a question page the label is
                // 1-based, e.g. index 2 of 10 shows "第3/10题".
                if (position < tis.size()) {
                    ll_tijindu.setVisibility(View.VISIBLE);
                    tv_tishuliang.setText("第" + (vp_data.getCurrentItem() + 1) + "/" + tis.size() + "题");
                } else {
                    ll_tijindu.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Dispatches on the request URL. Each branch acts only when statue is 0, and other statuses
     * are dropped silently, except for the submit request, which shows the server message.
     */
    @Override
    protected void netSuccess(String url, String finalurl, BaseBean baseBean, String resultstr, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netSuccess(url, finalurl, baseBean, resultstr, tag, tagMap, params, headMap);
        if (RequestAddress.URL_GETLIANXITI.equals(url)) {
            LianxiDataBean lianxiDataBean = (LianxiDataBean) baseBean;
            if (lianxiDataBean.getStatue() == 0) {
                // A null list builds no pages, leaving the pager without an adapter.
                if (lianxiDataBean.getData().getTiliebiao() != null) {
                    tis.addAll(lianxiDataBean.getData().getTiliebiao());
                    if (lianxiDataBean.getData().getType() == 0) {
                        tv_middle.setText("专项练习");
                    } else {
                        tv_middle.setText("整卷练习");
                    }
                    for (int i = 0; i < lianxiDataBean.getData().getTiliebiao().size(); i++) {
                        TbTi ti = lianxiDataBean.getData().getTiliebiao().get(i);
                        // For an exercise that is already finished, every question is marked
                        // statue 1 before its fragment receives it.
                        if (lianxiDataBean.getData().isIsfinish()) {
                            ti.setStatue(1);
                        }
                        ZuotiFragment zuotiFragment = new ZuotiFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ti", ti);
                        bundle.putString("activitytag", activityTag);
                        // Only the final question gets "sfzuihou" = true; the others leave the key
                        // unset.
                        if (i == lianxiDataBean.getData().getTiliebiao().size() - 1) {
                            bundle.putBoolean("sfzuihou", true);
                        }
                        zuotiFragment.setArguments(bundle);
                        fragments.add(zuotiFragment);
                    }
                    // The answer sheet is appended after all questions, so its index equals
                    // tis.size(); datika, onPageSelected and xiayitiEvent rely on this position.
                    Bundle bundle = new Bundle();
                    bundle.putInt("statue", 0);
                    bundle.putSerializable("tiliebiao", tis);
                    bundle.putString("activitytag", activityTag);
                    DatikaFragment datikaFragment = new DatikaFragment();
                    datikaFragment.setArguments(bundle);
                    fragments.add(datikaFragment);
                    fragmentAdapter = new FragmentAdapter(fragments, getSupportFragmentManager());
                    vp_data.setAdapter(fragmentAdapter);
                    // The label assumes page 0, which a newly set adapter shows.
                    tv_tishuliang.setText("第1/" + tis.size() + "题");
                    setJindu();
                }
            }
        } else if (RequestAddress.URL_LIANXIDATI.equals(url)) {
            LianxiDatiBean lianxiDatiBean = (LianxiDatiBean) baseBean;
            if (lianxiDatiBean.getStatue() == 0) {
                for (int i = 0; i < tis.size(); i++) {
                    if (tis.get(i).getTiid().equals(lianxiDatiBean.getData().getTiid())) {
                        tis.get(i).setWodedaan(lianxiDatiBean.getData().getWodedaan());
                        if (vp_data.getCurrentItem() < tis.size() - 1 && lianxiDatiBean.getData().getWodedaan().equals(lianxiDatiBean.getData().getZhengquedaan())) {
                            vp_data.setCurrentItem(vp_data.getCurrentItem() + 1);
                        }
                        break;
                    }
                }
                // Runs after every successful submit, even if no tiid matched, so the bar always
                // reflects tis.
                setJindu();
            }
        } else if (RequestAddress.URL_JIAOJUAN.equals(url)) {
            // Closes the dialog opened by jiaojuanEvent. On success it opens ZuotiJieguoActivity
            // with the exercise id and finishes; otherwise it shows the server message.
            hideNetDialog();
            LianxiDataBean lianxiDataBean = (LianxiDataBean) baseBean;
            if (lianxiDataBean.getStatue() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("lianxiid", lianxiid);
                goToAndFinish(ZuotiJieguoActivity.class, bundle);
            } else {
                ToastUtil.showToast(getCurrentContext(), StringUtil.getUIStr(lianxiDataBean.getMessage()));
            }
        } else if (RequestAddress.URL_GETCUOTIBYDATE.equals(url)) {
            // Builds pages the same way as mode 0, but without the answer sheet and without
            // marking questions finished; the two branches below repeat this.
            TiListBean tiListBean = (TiListBean) baseBean;
            if (tiListBean.getStatue() == 0) {
                if (tiListBean.getData() != null) {
                    tis.addAll(tiListBean.getData());
                    for (int i = 0; i < tiListBean.getData().size(); i++) {
                        TbTi ti = tiListBean.getData().get(i);
                        ZuotiFragment zuotiFragment = new ZuotiFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ti", ti);
                        bundle.putString("activitytag", activityTag);
                        if (i == tiListBean.getData().size() - 1) {
                            bundle.putBoolean("sfzuihou", true);
                        }
                        zuotiFragment.setArguments(bundle);
                        fragments.add(zuotiFragment);
                    }
                    fragmentAdapter = new FragmentAdapter(fragments, getSupportFragmentManager());
                    vp_data.setAdapter(fragmentAdapter);
                    tv_tishuliang.setText("第1/" + tis.size() + "题");
                    setJindu();
                }
            }
        } else if (RequestAddress.URL_GETSHOUCANGTIBYDATE.equals(url)) {
            TiListBean tiListBean = (TiListBean) baseBean;
            if (tiListBean.getStatue() == 0) {
                if (tiListBean.getData() != null) {
                    tis.addAll(tiListBean.getData());
                    for (int i = 0; i < tiListBean.getData().size(); i++) {
                        TbTi ti = tiListBean.getData().get(i);
                        ZuotiFragment zuotiFragment = new ZuotiFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ti", ti);
                        bundle.putString("activitytag", activityTag);
                        if (i == tiListBean.getData().size() - 1) {
                            bundle.putBoolean("sfzuihou", true);
                        }
                        zuotiFragment.setArguments(bundle);
                        fragments.add(zuotiFragment);
                    }
                    fragmentAdapter = new FragmentAdapter(fragments, getSupportFragmentManager());
                    vp_data.setAdapter(fragmentAdapter);
                    tv_tishuliang.setText("第1/" + tis.size() + "题");
                    setJindu();
                }
            }
        } else if (RequestAddress.URL_GETTIBYCIHUIID.equals(url)) {
            TiListBean tiListBean = (TiListBean) baseBean;
            if (tiListBean.getStatue() == 0) {
                if (tiListBean.getData() != null) {
                    tis.addAll(tiListBean.getData());
                    for (int i = 0; i < tiListBean.getData().size(); i++) {
                        TbTi ti = tiListBean.getData().get(i);
                        ZuotiFragment zuotiFragment = new ZuotiFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ti", ti);
                        bundle.putString("activitytag", activityTag);
                        if (i == tiListBean.getData().size() - 1) {
                            bundle.putBoolean("sfzuihou", true);
                        }
                        zuotiFragment.setArguments(bundle);
                        fragments.add(zuotiFragment);
                    }
                    fragmentAdapter = new FragmentAdapter(fragments, getSupportFragmentManager());
                    vp_data.setAdapter(fragmentAdapter);
                    tv_tishuliang.setText("第1/" + tis.size() + "题");
                    setJindu();
                }
            }
        } else if (RequestAddress.URL_DATI.equals(url)) {
            // Same flow as the practice answer branch, but the answer is compared with getDaan and
            // the request carried no lianxiid.
            TiDataBean tiDataBean = (TiDataBean) baseBean;
            if (tiDataBean.getStatue() == 0) {
                if (tiDataBean.getData() != null) {
                    for (int i = 0; i < tis.size(); i++) {
                        if (tis.get(i).getTiid().equals(tiDataBean.getData().getTiid())) {
                            tis.get(i).setWodedaan(tiDataBean.getData().getWodedaan());
                            if (vp_data.getCurrentItem() < tis.size() - 1 && tiDataBean.getData().getWodedaan().equals(tiDataBean.getData().getDaan())) {
                                vp_data.setCurrentItem(vp_data.getCurrentItem() + 1);
                            }
                            break;
                        }
                    }
                    setJindu();
                }
            }
        } else if (RequestAddress.URL_GETZUOTIINFO.equals(url)) {
            TiDataBean tiDataBean = (TiDataBean) baseBean;
            if (tiDataBean.getStatue() == 0) {
                if (tiDataBean.getData() != null) {
                    // The list holds just this question, so the loop builds one fragment, and it
                    // is marked as the last one.
                    tis.add(tiDataBean.getData());
                    for (int i = 0; i < tis.size(); i++) {
                        TbTi ti = tis.get(i);
                        ZuotiFragment zuotiFragment = new ZuotiFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ti", ti);
                        bundle.putString("activitytag", activityTag);
                        if (i == tis.size() - 1) {
                            bundle.putBoolean("sfzuihou", true);
                        }
                        zuotiFragment.setArguments(bundle);
                        fragments.add(zuotiFragment);
                    }
                    fragmentAdapter = new FragmentAdapter(fragments, getSupportFragmentManager());
                    vp_data.setAdapter(fragmentAdapter);
                    tv_tishuliang.setText("第1/" + tis.size() + "题");
                    setJindu();
                }
            }
        }
    }

    /**
     * Only the submit request opens a dialog, so it is the only failure that must close one; other
     * failures leave the screen as it is.
     */
    @Override
    protected void netFail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netFail(url, finalurl, e, tag, tagMap, params, headMap);
        if (RequestAddress.URL_JIAOJUAN.equals(url)) {
            hideNetDialog();
        }
    }

    /**
     * 答完一道题目之后，计算答题进度，刷新界面
     */
    private void setJindu() {
        // With no questions nothing is updated, and yizuoti keeps its previous value.
        if (tis.size() > 0) {
            yizuoti = 0;
            for (TbTi ti : tis) {
                // A question counts as done when its own answer is non-empty, whether or not the
                // answer is right.
                if (!StringUtil.isEmpty(ti.getWodedaan())) {
                    yizuoti++;
                }
            }
            // E.g. 3 of 8 answered gives 37.5, shown as 37%, because the cast truncates.
            float jindu = yizuoti * 100.0f / tis.size();
            tv_jindu.setText("答题进度：" + ((int) jindu) + "%");
            // Width is the screen width minus a 12 dp margin on each side, scaled by the truncated
            // percent. With 1080 px and 36 px margins: (1080 - 72) * 37 / 100 = 372 px, using
            // integer division.
            int width = (ProjectApp.getInstance().getsWidth() - ScreenUtil.dp2px(12, getCurrentContext()) * 2) * ((int) jindu) / 100;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v_jindu.getLayoutParams();
            layoutParams.width = width;
            v_jindu.setLayoutParams(layoutParams);
        }
    }

    /**
     * Reads the stored flag, inverts it, saves it, applies it to the window, then updates the icon
     * and shows a toast for the new state.
     */
    @OnClick(R.id.ib_changliang)
    void changliang() {
        boolean sfchangliang = UserUtil.getSfchangliang(getCurrentContext());
        sfchangliang = !sfchangliang;
        UserUtil.setSfchangliang(sfchangliang, getCurrentContext());
        setSfchangliang(sfchangliang);
        if (sfchangliang) {
            ib_changliang.setImageResource(R.mipmap.yichangliang);
            ToastUtil.showToast(getCurrentContext(), "开启屏幕常亮");
        } else {
            ib_changliang.setImageResource(R.mipmap.weichangliang);
            ToastUtil.showToast(getCurrentContext(), "关闭屏幕常亮");
        }
    }

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }

    /**
     * Jumps to index tis.size(), the answer-sheet page that only mode 0 builds; other modes hide
     * this button.
     */
    @OnClick(R.id.ib_datika)
    void datika() {
        vp_data.setCurrentItem(tis.size());
    }

    @OnClick(R.id.ib_biaoji)
    void biaoji() {
        // Only a question page can be marked, because the answer-sheet index equals tis.size().
        if (vp_data.getCurrentItem()<tis.size()){
            // The key joins this instance's tag with the question id, so one question of one
            // instance can be singled out.
            EventBus.getDefault().post(new ZuotiBiaojiEvent(activityTag+tis.get(vp_data.getCurrentItem()).getTiid()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_DATIKA:
                    // The chosen page arrives as "position" and defaults to 0 when it is absent.
                    int position = data.getIntExtra("position", 0);
                    vp_data.setCurrentItem(position);
                    break;
            }
        }
    }

    /**
     * A submit request from one of this instance's fragments; the dialog shown here is closed in
     * netSuccess or netFail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jiaojuanEvent(JiaojuanEvent event) {
        if (activityTag.equals(event.getActivitytag())) {
            showNetDialog();
            Map<String, String> map = new HashMap<>();
            map.put("userid", ProjectApp.getInstance().getUserBean().getUserid());
            map.put("token", ProjectApp.getInstance().getUserBean().getToken());
            map.put("lianxiid", lianxiid);
            startNet(map, NetType.POST, RequestAddress.URL_JIAOJUAN, LianxiDataBean.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pageChangeEvent(ZuotiPageChangeEvent event) {
        if (activityTag.equals(event.getActivitytag())) {
            vp_data.setCurrentItem(event.getPosition());
        }
    }

    /**
     * Sends the fragment's answer and time taken (yongshi, as a string). Mode 0 also sends
     * lianxiid to URL_LIANXIDATI, and modes 1 to 4 post to URL_DATI; netSuccess handles each
     * response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void zuotiEvent(ZuotiEvent zuotiEvent) {
        if (zuotiEvent.getActivitytag().equals(activityTag)) {
            if (zuotiType == 0) {//练习
                Map map = new HashMap<>();
                map.put("userid", ProjectApp.getInstance().getUserBean().getUserid());
                map.put("token", ProjectApp.getInstance().getUserBean().getToken());
                map.put("lianxiid", lianxiid);
                map.put("tiid", zuotiEvent.getTi().getTiid());
                map.put("wodedaan", zuotiEvent.getTi().getWodedaan());
                map.put("yongshi", zuotiEvent.getTi().getYongshi() + "");
                startNet(map, NetType.POST, RequestAddress.URL_LIANXIDATI, LianxiDatiBean.class);
            } else if (zuotiType == 1 || zuotiType == 2 || zuotiType == 3 || zuotiType == 4) {
                Map map = new HashMap<>();
                map.put("userid", ProjectApp.getInstance().getUserBean().getUserid());
                map.put("token", ProjectApp.getInstance().getUserBean().getToken());
                map.put("tiid", zuotiEvent.getTi().getTiid());
                map.put("wodedaan", zuotiEvent.getTi().getWodedaan());
                map.put("yongshi", zuotiEvent.getTi().getYongshi() + "");
                startNet(map, NetType.POST, RequestAddress.URL_DATI, TiDataBean.class);
            }
        }
    }

    /**
     * Next-question request: mode 0 may move one step past the last question onto the answer
     * sheet. Other modes stop at the last question and close the activity, e.g. with 5 questions
     * at index 4, mode 0 goes to index 5 and the others finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void xiayitiEvent(XiayitiEvent xiayitiEvent) {
        if (activityTag.equals(xiayitiEvent.getActivitytag())) {
            if (zuotiType == 0) {
                if (vp_data.getCurrentItem() < tis.size()) {
                    vp_data.setCurrentItem(vp_data.getCurrentItem() + 1);
                }
            } else {
                if (vp_data.getCurrentItem() < tis.size() - 1) {
                    vp_data.setCurrentItem(vp_data.getCurrentItem() + 1);
                } else {
                    finish();
                }
            }
        }
    }
}
