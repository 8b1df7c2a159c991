/*
 * Pages through a list of questions for review. The intent supplies the list, the elapsed time,
 * the start position and the practice type. initData builds one ZuotiFragment per question and
 * then a final DatikaFragment answer card, all in one ViewPager, and sets the counter and the
 * progress bar. initListener keeps the counter in step with the current page and applies the start
 * position. The Subscribe methods move the pager for page-change and next-question events that
 * carry this instance's random activityTag, which is also handed to every fragment.
 */
package com.quanoto.yysdbd.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.base.ProjectBaseActivity;
import com.quanoto.yysdbd.bean.TbTi;
import com.quanoto.yysdbd.event.XiayitiEvent;
import com.quanoto.yysdbd.event.ZuotiPageChangeEvent;
import com.quanoto.yysdbd.fragment.DatikaFragment;
import com.quanoto.yysdbd.fragment.ZuotiFragment;
import com.quanoto.yysdbd.util.UserUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZuotiJiexiActivity extends ProjectBaseActivity {
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.rl_jishi)
    RelativeLayout rl_jishi;
    @BindView(R.id.tv_jishi)
    TextView tv_jishi;
    @BindView(R.id.vp_data)
    ViewPager vp_data;
    @BindView(R.id.tv_tishuliang)
    TextView tv_tishuliang;
    @BindView(R.id.tv_jindu)
    TextView tv_jindu;
    @BindView(R.id.v_jindu)
    View v_jindu;
    @BindView(R.id.ll_tijindu)
    LinearLayout ll_tijindu;
    @BindView(R.id.ib_changliang)
    ImageButton ib_changliang;
    @BindView(R.id.ib_datika)
    ImageButton ib_datika;

    private FragmentAdapter fragmentAdapter;
    /**
     * -1 means no elapsed time was supplied, and the timer row is hidden in that case.
     */
    private long shijianjishi = 0L; // 计时时间
    /**
     * Holds tis.size() question pages followed by exactly one answer card page, so index
     * tis.size() is always the answer card.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ArrayList<TbTi> tis = new ArrayList<>();
    private final int REQUEST_DATIKA = 101;
    /**
     * Read from the intent in initData but applied only in initListener, after the adapter has
     * been set.
     */
    private int position; // 当前题目
    private int type;
    /**
     * Random for each instance, so events raised by another copy of this screen's fragments are
     * ignored here.
     */
    private String activityTag = UUID.randomUUID().toString();

    @Override
    protected void intScreen() {
        // 设置透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 根据背景色修改字体颜色
            changeStatusBarTextImgColor(true);
        }
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 改变bar的高度
            ViewGroup.LayoutParams barParams = v_bar.getLayoutParams();
            barParams.height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
    }

    @Override
    protected void initData(Bundle currentBundle) {
        // 用时
        shijianjishi = getIntent().getLongExtra("yongshi", -1L);
        // Compares with the same -1 used as the default above, so a missing extra hides the timer
        // row.
        if (shijianjishi != -1) {
            tv_jishi.setText(StringUtil.zhuanhuanFenmiao(shijianjishi));
        } else {
            rl_jishi.setVisibility(View.GONE);
        }

        // 屏幕常亮
        boolean sfchangliang = UserUtil.getSfchangliang(getCurrentContext());
        // Applies the saved keep-screen-on preference straight away, before the button icon is
        // chosen to match it.
        setSfchangliang(sfchangliang);
        if (sfchangliang) {
            ib_changliang.setImageResource(R.mipmap.yichangliang);
        } else {
            ib_changliang.setImageResource(R.mipmap.weichangliang);
        }

        // 获取当前位置
        position = getIntent().getIntExtra("position", 0);
        // 获取练习类型
        type = getIntent().getIntExtra("type", 0);
        // Only 0 maps to 专项练习; every other type shows 整卷练习.
        if (type == 0) {
            tv_middle.setText("专项练习");
        } else {
            tv_middle.setText("整卷练习");
        }

        ArrayList<TbTi> tiliebiao = (ArrayList<TbTi>) getIntent().getSerializableExtra("tiliebiao");
        // A missing list leaves tis empty, so the pager then holds only the answer card.
        if (tiliebiao != null) {
            tis.addAll(tiliebiao);
        }
        // With zero or one question there is nothing to jump between, so the answer card button is
        // hidden.
        if (tis.size() <= 1) {
            ib_datika.setVisibility(View.GONE);
        }
        for (int i = 0; i < tis.size(); i++) {
            TbTi ti = tis.get(i);
            ZuotiFragment fragment = new ZuotiFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("ti", ti);
            // Only the last question page gets the sfzuihou flag.
            if (i == tis.size() - 1) {
                bundle.putBoolean("sfzuihou", true);
            }
            // Every page is given statue 1, the same value the result screen sets on each question
            // before it opens this screen.
            bundle.putInt("statue", 1);
            bundle.putString("activitytag", activityTag);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        Bundle bundle = new Bundle();
        // The answer card receives the whole list, so it can show every question.
        bundle.putSerializable("tiliebiao", tis);
        bundle.putInt("statue", 1);
        bundle.putString("activitytag", activityTag);
        DatikaFragment datikaFragment = new DatikaFragment();
        datikaFragment.setArguments(bundle);
        fragments.add(datikaFragment);
        fragmentAdapter = new FragmentAdapter(fragments, getSupportFragmentManager());
        vp_data.setAdapter(fragmentAdapter);
        // At this point the pager is still on page 0, so with 10 questions the counter reads
        // "第1/10题" even when a later start position is applied afterwards.
        tv_tishuliang.setText("第" + (vp_data.getCurrentItem() + 1) + "/" + tis.size() + "题");
        setJindu();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_zuoti_jiexi;
    }

    @Override
    protected void initListener() {
        vp_data.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages below tis.size() are questions; the page at tis.size() is the answer card,
                // where the progress row is hidden.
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
        // The start position is applied only if such a page exists; with 10 questions (11 pages),
        // position 12 is ignored and the pager stays on the first page.
        if (position < fragments.size()) {
            vp_data.setCurrentItem(position);
        }
    }

    /**
     * Progress counts questions with a non-empty own answer. For example, 3 of 4 answered gives
     * 75%, and on a 1080px screen at density 3 the bar width is (1080 - 72) * 75 / 100 = 756px.
     */
    private void setJindu() {
        if (tis.size() > 0) {
            int datishuliang = 0;
            for (TbTi ti : tis) {
                if (!StringUtil.isEmpty(ti.getWodedaan())) {
                    datishuliang++;
                }
            }
            // The value is kept as a float so the bar width keeps the fraction, while the text
            // truncates it to a whole percent.
            float jindu = (datishuliang * 100f / tis.size());
            tv_jindu.setText("答题进度：" + ((int) jindu) + "%");
            float chang = ((ProjectApp.getInstance().getsWidth() - ScreenUtil.dp2px(12, getCurrentContext()) * 2) * jindu) / 100f;
            RelativeLayout.LayoutParams jinduLay = (RelativeLayout.LayoutParams) v_jindu.getLayoutParams();
            jinduLay.width = (int) chang;
            v_jindu.setLayoutParams(jinduLay);
        }
    }

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }

    @OnClick(R.id.ib_changliang)
    void changliang() {
        // Reads the stored flag, inverts it, saves it and then applies it, so the preference and
        // the screen state stay in step.
        boolean sfchangliang = !UserUtil.getSfchangliang(getCurrentContext());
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

    @OnClick(R.id.ib_datika)
    void datika() {
        // Index tis.size() is the answer card page appended after the questions.
        vp_data.setCurrentItem(tis.size());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful returns are handled; a missing position extra sends the pager to the
        // first question.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_DATIKA: // 从答题卡回来
                    int position = data.getIntExtra("position", 0);
                    vp_data.setCurrentItem(position);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pageChangeEvent(ZuotiPageChangeEvent event) {
        // The tag check makes the pager react only to events raised by this instance's own
        // fragments.
        if (activityTag.equals(event.getActivitytag())) {
            vp_data.setCurrentItem(event.getPosition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void xiayitiEvent(XiayitiEvent event) {
        // Advances only while a question page is showing, so from the last question it moves onto
        // the answer card and stops there.
        if (activityTag.equals(event.getActivitytag()) && vp_data.getCurrentItem() < tis.size()) {
            vp_data.setCurrentItem(vp_data.getCurrentItem() + 1);
        }
    }
}
