/*
 * Shows two practice lists in a ViewPager, built from two LianxiFragment instances with type 0 and
 * type 1. The header tabs are restyled whenever the selected page changes, whether by a swipe or
 * by a tap on a tab. The right-hand button toggles an edit mode kept separately for each page in
 * status. It posts a LianxiStatueEvent carrying the new mode and the page index.
 */
package com.quanoto.yysdbd.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.adapter.FragmentAdapter;
import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.base.ProjectBaseActivity;
import com.quanoto.yysdbd.event.LianxiStatueEvent;
import com.quanoto.yysdbd.fragment.LianxiFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/***
 * 练习
 */
public class LianxiActivity extends ProjectBaseActivity{

    @BindView(R.id.tv_zhuanxiang)
    TextView tv_zhuanxiang;
    @BindView(R.id.v_icon_zhuanxiang)
    View v_icon_zhuanxiang;
    @BindView(R.id.tv_shijuan)
    TextView tv_shijuan;
    @BindView(R.id.v_icon_shijuan)
    View v_icon_shijuan;
    @BindView(R.id.vp_data)
    ViewPager vp_data;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.tv_right)
    TextView tv_right;
    private FragmentAdapter fragmentAdapter;
    /**
     * List order is page order: index 0 is the type-0 fragment and index 1 the type-1 fragment.
     */
    private List<Fragment> frags = new ArrayList<>();
    /**
     * Indexed by page, so it needs one entry per fragment before setStatue runs, or status.get
     * throws.
     */
    private List<Integer> status = new ArrayList<>();//0不管理 1管理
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
        tv_right.setText("编辑");
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_lianxi;
    }

    @Override
    protected void initData(Bundle bundle) {
        // One starting value of 0 for each of the two pages added below.
        status.add(0);
        status.add(0);
        LianxiFragment recordFragment = new LianxiFragment();
        Bundle bundle0 = new Bundle();
        bundle0.putInt("type",0);
        recordFragment.setArguments(bundle0);

        LianxiFragment collectFragment = new LianxiFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type",1);
        collectFragment.setArguments(bundle1);

        frags.add(recordFragment);
        frags.add(collectFragment);
        fragmentAdapter = new FragmentAdapter(frags,getSupportFragmentManager());//如果是fragment嵌套fragment 用getChildFragmentManager
        vp_data.setAdapter(fragmentAdapter);
        // ViewPager does not report the first page through onPageSelected, so the header is styled
        // here for page 0.
        setPage(0);
    }

    /**
     * Resets both tabs to black at size 14, then highlights the selected one in blue at size 16
     * and shows only its icon. A position other than 0 or 1 leaves both tabs black and the icons
     * unchanged.
     */
    private void setPage(int position){
        tv_zhuanxiang.setTextColor(ColorUtil.getResourceColor(getCurrentContext(),R.color.text_black));
        tv_zhuanxiang.setTextSize(14);
        tv_shijuan.setTextColor(ColorUtil.getResourceColor(getCurrentContext(),R.color.text_black));
        tv_shijuan.setTextSize(14);
        if (position==0){
            tv_zhuanxiang.setTextColor(ColorUtil.getResourceColor(getCurrentContext(),R.color.appblue));
            tv_zhuanxiang.setTextSize(16);
            v_icon_zhuanxiang.setVisibility(View.VISIBLE);
            v_icon_shijuan.setVisibility(View.INVISIBLE);
        }else if (position==1){
            tv_shijuan.setTextColor(ColorUtil.getResourceColor(getCurrentContext(),R.color.appblue));
            tv_shijuan.setTextSize(16);
            v_icon_zhuanxiang.setVisibility(View.INVISIBLE);
            v_icon_shijuan.setVisibility(View.VISIBLE);
        }
        tv_right.setText(status.get(position)==0 ? "编辑" : "取消");
    }

    @Override
    protected void initListener() {
        vp_data.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.tv_right)
    void setStatue(){
        int position = vp_data.getCurrentItem();
        // Flips only the current page's entry. For example, on page 1 with status [0,0], the value
        // becomes 1, the list becomes [0,1], the label becomes 取消, and the event carries (1, 1).
        int statuenow = status.get(position)==0 ? 1:0;
        status.set(position,statuenow);
        if (statuenow==0){
            tv_right.setText("编辑");
        }else if(statuenow==1){
            tv_right.setText("取消");
        }
        // The page index goes with the mode so that subscribers can tell which page's mode
        // changed.
        EventBus.getDefault().post(new LianxiStatueEvent(statuenow,vp_data.getCurrentItem()));
    }

    @OnClick(R.id.rl_zhuanxiang)
    void zhuanxiangLianxi(){
        // Changing the page fires onPageSelected, which restyles the header. If the page is
        // already current, no callback fires, but the header already matches.
        vp_data.setCurrentItem(0);
    }
    @OnClick(R.id.rl_shijuan)
    void shijuanLianxi(){
        vp_data.setCurrentItem(1);
    }

    @OnClick(R.id.ib_back)
    void back(){
        finish();
    }
}
