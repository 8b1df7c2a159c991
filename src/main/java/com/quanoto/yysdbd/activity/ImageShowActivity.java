/*
 * Shows images in a swipeable pager with a 1-based "current/total" counter in tv_mulu. The Intent
 * supplies either a list under "images" or a single "imageurl", plus a starting "position".
 * initData turns each URL into an ImageFragment whose argument is "imageurl", sets the first
 * counter text and jumps to the start page. The listener from initListener then rewrites the
 * counter on each page change.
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
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.base.ProjectBaseActivity;
import com.quanoto.yysdbd.fragment.ImageFragment;

import java.util.ArrayList;
import java.util.List;

public class ImageShowActivity extends ProjectBaseActivity {

    @BindView(R.id.vp_image)
    ViewPager vp_image;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.tv_mulu)
    TextView tv_mulu;
    private FragmentAdapter fragmentAdapter;
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Only the translucent flag is set here, with no status-bar text colour change; v_bar in
     * initView is sized to match on the same API levels.
     */
    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_image_show;
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String imageUrl = getIntent().getStringExtra("imageurl");
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        int position = getIntent().getIntExtra("position", 0);
        // A missing list falls back to a one-item list holding the single "imageurl" value.
        if (images == null) {
            images = new ArrayList<>();
            images.add(imageUrl);
        }
        for (int i = 0; i < images.size(); i++) {
            String image = images.get(i);
            Fragment fragment = new ImageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("imageurl", image);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        fragmentAdapter = new FragmentAdapter(fragments, getSupportFragmentManager());
        vp_image.setAdapter(fragmentAdapter);
        // The counter is 1-based: position 2 of 5 images shows "3/5". It is set here because
        // setCurrentItem(0) does not fire onPageSelected, so a start at page 0 would otherwise
        // leave the text unset.
        tv_mulu.setText((position +1 )+ "/" + fragments.size());
        // With a single image the counter is hidden and setCurrentItem is skipped, so the position
        // extra has no effect in that case.
        if (fragments.size() == 1) {
            tv_mulu.setVisibility(View.GONE);
        } else {
            vp_image.setCurrentItem(position);
        }
    }

    /**
     * Both permission callbacks are left empty; nothing in this class asks for a permission.
     */
    @Override
    protected void permissionSuccess(int requestCode, Object tag) {
    }

    @Override
    protected void permissionFail(int requestCode, Object tag) {
    }

    @Override
    protected void initListener() {
        vp_image.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses the same 1-based format as initData, for example index 0 of 3 shows "1/3".
                tv_mulu.setText((position + 1) + "/" + fragments.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.ib_back)
        /*返回*/
    void back() {
        finish();
    }
}
