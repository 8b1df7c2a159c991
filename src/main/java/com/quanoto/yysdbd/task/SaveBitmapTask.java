/*
 * Saves a bitmap through FileUtil.saveToImage on a background thread, then shows a toast on the
 * main thread only when the returned string is non-empty.
 */
package com.quanoto.yysdbd.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.gy.mbaselibrary.utils.FileUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;

public class SaveBitmapTask extends AsyncTask<Bitmap, Void, String> {
    private Context context;
    public SaveBitmapTask(Context context){
        this.context=context;
    }

    /**
     * Only params[0] is used, so execute must get at least one bitmap; any further bitmaps are
     * ignored.
     */
    @Override
    protected String doInBackground(Bitmap... params) {
        // 把图片写入指定文件夹
        return FileUtil.saveToImage(params[0]);
    }

    @Override
    protected void onPostExecute(String msg) {
        super.onPostExecute(msg);
        if (!StringUtil.isEmpty(msg))
        {
            ToastUtil.showToast(context, "保存成功");
        }
    }
}
