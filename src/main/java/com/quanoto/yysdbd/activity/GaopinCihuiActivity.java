/*
 * Shows two GaopincihuiFragment pages in a ViewPager, above two tab labels with indicator views.
 * Both pages get the same leixing from the launching Intent and differ only in the sfzhangwo flag.
 * The base class first makes the status bar translucent and sizes v_bar to its height, then
 * initData builds the pages and highlights page 0. The page-change listener added in initListener
 * passes each newly selected page to setPage, which keeps the labels and indicators in step.
 */
package com.quanoto.yysdbd.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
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
import com.quanoto.yysdbd.fragment.GaopincihuiFragment;

import java.util.ArrayList;
import java.util.List;

public class GaopinCihuiActivity extends ProjectBaseActivity {

    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.tv_weizhangwo)
    TextView tv_weizhangwo;
    @BindView(R.id.v_icon_weizhangwo)
    View v_icon_weizhangwo;
    @BindView(R.id.tv_yizhangwo)
    TextView tv_yizhangwo;
    @BindView(R.id.v_icon_yizhangwo)
    View v_icon_yizhangwo;
    @BindView(R.id.vp_data)
    ViewPager vp_data;
    private FragmentAdapter fragmentAdapter;
    private List<Fragment> frags = new ArrayList<>();
    /**
     * Read once from the Intent extra "leixing", defaulting to 0 when absent, and passed unchanged
     * to both fragments.
     */
    private int leixing;

    @Override
    protected void intScreen() {
        // The translucent flag lets content draw under the status bar, and v_bar in initView takes
        // up that space. The status-bar colour call also runs only on these API levels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            changeStatusBarTextImgColor(true);
        }
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_gaopincihui;
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Uses the same API-level check as intScreen, so v_bar only takes up space when
            // content actually draws under the status bar.
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        leixing = getIntent().getIntExtra("leixing", 0);

        GaopincihuiFragment fragment1 = new GaopincihuiFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("leixing", leixing);
        bundle1.putBoolean("sfzhangwo", false);
        fragment1.setArguments(bundle1);
        GaopincihuiFragment fragment2 = new GaopincihuiFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("leixing", leixing);
        bundle2.putBoolean("sfzhangwo", true);
        fragment2.setArguments(bundle2);
        // The order of adding fixes the page index: index 0 holds sfzhangwo=false and index 1
        // holds true, which is what setPage's two branches assume.
        frags.add(fragment1);
        frags.add(fragment2);
        fragmentAdapter = new FragmentAdapter(frags, getSupportFragmentManager());
        vp_data.setAdapter(fragmentAdapter);
        // Called directly because setting an adapter does not fire onPageSelected for the first
        // page, so the tabs would otherwise start unstyled.
        setPage(0);
    }

    @OnClick(R.id.ib_back)
        /*返回*/
    void back() {
        finish();
    }

    /**
     * Resets both labels to black at 14sp, then restyles only the selected one to appblue at 16sp
     * and shows its indicator. A position other than 0 or 1 leaves both labels reset and the
     * indicators as they were.
     */
    private void setPage(int position) {
        tv_weizhangwo.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.text_black));
        tv_weizhangwo.setTextSize(14);
        tv_yizhangwo.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.text_black));
        tv_yizhangwo.setTextSize(14);
        if (position == 0) {
            tv_weizhangwo.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.appblue));
            tv_weizhangwo.setTextSize(16);
            v_icon_yizhangwo.setVisibility(View.INVISIBLE);
            v_icon_weizhangwo.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            tv_yizhangwo.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.appblue));
            tv_yizhangwo.setTextSize(16);
            v_icon_yizhangwo.setVisibility(View.VISIBLE);
            v_icon_weizhangwo.setVisibility(View.INVISIBLE);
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
                // Fires after a swipe or a programmatic page change, so the tab styling follows
                // the pager rather than the other way round.
                setPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
