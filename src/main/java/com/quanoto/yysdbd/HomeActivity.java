/*
 * Shows the activity_home layout and nothing more: every lifecycle hook and both permission
 * callbacks of ProjectBaseActivity are left empty.
 */
package com.quanoto.yysdbd;

import android.os.Bundle;

import com.quanoto.yysdbd.base.ProjectBaseActivity;

public class HomeActivity extends ProjectBaseActivity{



    @Override
    protected int setContentView() {
        // This layout choice is the only thing the screen sets up; no views are bound or filled.
        return R.layout.activity_home;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void intScreen() {

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void permissionSuccess(int requestCode, Object tag) {

    }

    @Override
    protected void permissionFail(int requestCode, Object tag) {

    }
}
