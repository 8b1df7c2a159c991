/*
 * Supplies ViewPager pages from a caller-owned list of fragments, indexed directly by position,
 * with the page count equal to the list size.
 */
package com.gy.mbaselibrary.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 fragment 适配器
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public FragmentAdapter(List<Fragment> fragments, FragmentManager fm) {
        //LazyFragment 依赖 setUserVisibleHint，只有这种 behavior 会调用它
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same fragment instance on each call; position must be within the list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
