/*
 * Turns three visibility signals into paired mResume and mPause callbacks plus a one-time
 * lazyLoadData. The signals are ViewPager's user-visible hint, showing and hiding through
 * onHiddenChanged, and the host's resume and pause. isOnResumeVisible records whether the last
 * callback was mResume. onResume, onPause and onVisibleChange check it, so they neither repeat
 * mResume nor send mPause without an mResume before it. lazyLoadData runs on the first visible
 * change once a view exists, and onCreate resets the flags so a recreated instance loads again.
 */
package com.gy.mbaselibrary.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.gy.mbaselibrary.base.BaseFragment;

public abstract class LazyFragment extends BaseFragment {

    /**
     * Stays true until the first onVisibleChange, so lazyLoadData runs once per create.
     */
    private boolean isFirstVisible = true;
    /**
     * Last value given to onVisibleChange; setUserVisibleHint only passes on hints that differ
     * from it.
     */
    private boolean isVisible = false;
    /**
     * Stays true until the first onResume; until then onPause and onVisibleChange send no mResume
     * or mPause.
     */
    private boolean isFirstOnResume = true;
    /**
     * True after mResume and false after mPause.
     */
    private boolean isOnResumeVisible = false;
    protected boolean isAttach;
    protected Activity mActivity;
    protected boolean ishidden = false;



    protected abstract void mResume();

    protected abstract void mPause();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ishidden = hidden;
        // Before onAttach no callback fires. After it, each show or hide calls mResume or mPause
        // without checking whether the other was sent last.
        if (isAttach && hidden) {
            isOnResumeVisible = false;
            mPause();
        } else if (isAttach && !hidden) {
            isOnResumeVisible = true;
            mResume();
        }
    }

    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException if the host context is not an Activity.
        mActivity = (Activity) context;
        super.onAttach(context);
        isAttach = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints set before the view exists are dropped here, and onViewCreated reads the current
        // hint and reports it then.
        if (getView() == null) {
            return;
        }
        // For example, two true hints in a row call onVisibleChange only once, because isVisible
        // is already true after the first.
        if (isVisible != isVisibleToUser) {
            onVisibleChange(isVisibleToUser, isFirstVisible);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFirstVisible = true;
        isVisible = false;
        isFirstOnResume = true;
        isOnResumeVisible = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reports a hint that was already true before the view was created.
        if (getUserVisibleHint()) {
            onVisibleChange(true, isFirstVisible);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing this before the check below lets later onVisibleChange calls send callbacks.
        if (isFirstOnResume) {
            isFirstOnResume = false;
        }
        // A hidden fragment gets neither mResume here nor mPause in onPause.
        if (getUserVisibleHint() && !isOnResumeVisible && !ishidden) {
            isOnResumeVisible = true;
            mResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends mPause only after an mResume, and never before the first onResume.
        if (!isFirstOnResume && isOnResumeVisible) {
            isOnResumeVisible = false;
            mPause();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // isOnResumeVisible is not reset here, but onCreate clears it for a new lifecycle.
        isFirstVisible = true;
        isVisible = false;
        isFirstOnResume = true;
    }

    /**
     * Fragment可见状态回调
     *
     * @param isVisible  是否可见
     * @param isFirstVisible 是否是第一次可见
     */
    protected void onVisibleChange(boolean isVisible, boolean isFirstVisible) {
        // lazyLoadData runs before any mResume, so the data load starts on the first visible
        // change.
        this.isVisible = isVisible;
        if (isFirstVisible) {
            lazyLoadData();
            this.isFirstVisible = false;
        }
        if (isVisible && !isFirstOnResume && !isOnResumeVisible) {
            isOnResumeVisible = true;
            mResume();
        } if (!isVisible && !isFirstOnResume && isOnResumeVisible) {
            isOnResumeVisible = false;
            mPause();
        }
    }

    /**
     * 懒加载 Fragment 数据
     */
    public abstract void lazyLoadData();
}
