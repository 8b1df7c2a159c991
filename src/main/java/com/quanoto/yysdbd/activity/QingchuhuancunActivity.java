/*
 * Shows the combined size of two image cache folders and deletes them on request. initData scans
 * both folders on a background thread, adding each file's size to the shared length field and
 * posting the running total to the screen; hasfinish marks the end of the scan. qingchu starts a
 * second thread that deletes the folders, subtracting each deleted file from the same total, and
 * isdelete keeps deletions from overlapping.
 */
package com.quanoto.yysdbd.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.utils.BitmapUtil;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.gy.mbaselibrary.utils.UIUtils;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.base.ProjectBaseActivity;

import java.io.File;

public class QingchuhuancunActivity extends ProjectBaseActivity {
    @BindView(R.id.v_bar) View v_bar;
    @BindView(R.id.tv_middle) TextView tv_middle;
    @BindView(R.id.tv_huancundaxiao) TextView tv_huancundaxiao;

    /**
     * hasfinish holds deletion back until the size scan is done. isdelete stays true while a
     * deletion thread runs, so extra taps are ignored.
     */
    private boolean hasfinish=false;
    private boolean isdelete=false;

    @Override
    protected int setContentView() {
        return R.layout.activity_qingchuhuancun;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//顶部沉浸式
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//设置状态栏高度
            ViewGroup.LayoutParams lp = v_bar.getLayoutParams();
            lp.height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
        tv_middle.setText("清除缓存");
    }

    @Override
    protected void initData(Bundle mSavedInstanceState) {
        new Thread(){
            @Override
            public void run() {
                super.run();
                //获取缓存大小
                getFolderSize(new File(BitmapUtil.IDEA_IMAGE_CACHE));
                getFolderSize(new File(BitmapUtil.IDEA_IMAGE_CACHE_IN));
                hasfinish=true;
            }
        }.start();
    }

    @Override
    protected void permissionSuccess(int requestCode, Object bean) {

    }

    @Override
    protected void permissionFail(int requestCode, Object bean) {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_qingchu})
    void qingchu(){
        // Taps are ignored before the scan ends or while a deletion runs, because both threads
        // update length.
        if (hasfinish&&!isdelete){
            isdelete=true;
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    //开始清除
                    deleteFolder(new File(BitmapUtil.IDEA_IMAGE_CACHE));
                    deleteFolder(new File(BitmapUtil.IDEA_IMAGE_CACHE_IN));
                    isdelete=false;
                    UIUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(getCurrentContext(),"清除完成");
                        }
                    });
                }
            }.start();
        }
    }

    @OnClick({R.id.ib_back})
    void back() {
        finish();
    }

    /**
     * Running byte total shared by getFolderSize and deleteFolder. Both change this field rather
     * than a local, so the recursive calls build one total.
     */
    long length=0;
    public long getFolderSize(File file){
        File[] fileList = file.listFiles();
        if (fileList!=null) {
            for (File f : fileList) {
                if (f.isFile()) {
                    length += f.length();
                } else {
                    getFolderSize(f);
                }
                // A screen update is posted after every entry, including after a subfolder's
                // recursion, so the figure grows as the scan proceeds. Dividing by 1024 twice
                // gives megabytes: 3,145,728 bytes becomes 3.0 before formatting.
                UIUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        tv_huancundaxiao.setText(StringUtil.getPointTwoDouble(length/1024.0/1024.0)+"M");
                    }
                });
            }
        }
        return length;
    }

    public void deleteFolder(File file){
        // A missing path is skipped. listFiles returns null for a path that isn't a directory or
        // can't be read, and then only the final delete runs.
        if (!file.exists()){
            return;
        }else {
            File[] files = file.listFiles();
            if (files!=null) {
                for (File f : files) {
                    if (f.isDirectory()) {
                        deleteFolder(f);
                    } else {
                        length-=f.length();
                        UIUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                tv_huancundaxiao.setText(StringUtil.getPointTwoDouble(length/1024.0/1024.0)+"M");
                            }
                        });
                        f.delete();
                    }
                }
            }
            // The folder itself is deleted last, because File.delete fails on a directory that
            // still has entries.
            file.delete();
        }
    }

}
