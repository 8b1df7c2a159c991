/*
 * Shows one note passed in through the Intent in an editable field and lets the user save edited
 * text or delete the note on the server. Both actions show a progress dialog and send a POST
 * through startNet. netSuccess and netFail match replies by URL and hide that dialog. On a reply
 * with status 0 and data, netSuccess posts a BijiActionEvent on EventBus (1 for edit, -1 for
 * delete) and closes the screen. initData must run before any click, since both requests read the
 * biji field it sets.
 */
package com.quanoto.yysdbd.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.base.ProjectBaseActivity;
import com.quanoto.yysdbd.bean.BijiBean;
import com.quanoto.yysdbd.dialog.QuerenDialog;
import com.quanoto.yysdbd.event.BijiActionEvent;
import com.quanoto.yysdbd.net.RequestAddress;
import com.quanoto.yysdbd.net.bean.BijiDataBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 删除修改笔记
 *
 * 显示笔记的内容，可以修改或删除
 *
 */
public class BijiShanchuXiugaiActivity extends ProjectBaseActivity implements OnItemClickListener, View.OnClickListener {

    @BindView(R.id.v_bar)
    View v_bar;//上面的状态栏
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    /**
     * Created on the first delete tap and reused afterwards, so its listener is attached only
     * once.
     */
    private QuerenDialog shanchuDialog;
    private BijiBean biji;
    @BindView(R.id.et_content)
    EditText et_content;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void itemClickListener(View v, Class clickClass, int position, Object object) {

    }

    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//设置状态栏透明
        }


    }

    @Override
    protected void initView() {
        //设置上面状态栏的高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
        tv_middle.setText("笔记详情");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The caller must put a BijiBean under the "biji" extra; without it this returns null and
        // the next line throws.
        biji = (BijiBean) getIntent().getSerializableExtra("biji");
        et_content.setText(StringUtil.getUIStr(biji.getContent()));
    }

    /**
     * 修改的点击事件
     */
    @OnClick(R.id.tv_xiugai)
    void xiugai() {
        // Text is trimmed first, so a blank or whitespace-only entry stops at the check below with
        // a toast and sends nothing.
        String content=et_content.getText().toString().trim();
        if(StringUtil.isEmpty(content)){
            ToastUtil.showToast(getCurrentContext(),"请输入内容");
            return;
        }
        // This progress dialog is closed only by netSuccess or netFail when they see the edit URL.
        showNetDialog();
        Map params = new HashMap<String, Object>();
        params.put("bijiid",biji.getBijiid());
        params.put("userid", ProjectApp.getInstance().getUserBean().getUserid());
        params.put("token", ProjectApp.getInstance().getUserBean().getToken());
        params.put("content", content);
        params.put("targetid", StringUtil.getUIStr(biji.getTargetid()));
        // leixing is sent as a string only when set; when it is null the key is left out of the
        // request.
        if(biji.getLeixing()!=null) {
            params.put("leixing", biji.getLeixing() + "");
        }
        startNet( params, NetType.POST, RequestAddress.URL_BIJIBIANJI, BijiDataBean.class);
    }

    /**
     * 删除的方法
     */
    @OnClick(R.id.tv_shanchu)
    void shanchu() {
        // Built once; later taps only show the same instance again.
        if(shanchuDialog==null){
            shanchuDialog=new QuerenDialog(getCurrentContext(), R.style.common_dialog_base);
            shanchuDialog.getTv_cancle().setText("取消");
            shanchuDialog.getTv_confirm().setText("删除");
            shanchuDialog.getTv_title().setText("删除后不可恢复，是否删除？");
            shanchuDialog.setXuanzeListener(new QuerenDialog.XuanzeListener() {
                @Override
                public void confirmListener(Object object) {
                    // The request goes out only on confirm; cancleListener is empty, so cancelling
                    // sends nothing.
                    showNetDialog();
                    startNet(new BaseParams()
                                    .addParams("bijiid",biji.getBijiid())
                                    .addParams("userid", ProjectApp.getInstance().getUserBean().getUserid())
                                    .addParams("token", ProjectApp.getInstance().getUserBean().getToken())
                                    .createParams(),
                            NetType.POST, RequestAddress.URL_BIJISHANCHU, BijiDataBean.class);
                }

                @Override
                public void cancleListener(Object object) {

                }
            });
        }
        //显示弹框
        shanchuDialog.show();

    }

    /**
     * 返回
     */
    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }

    /**
     * 处理请求数据成功
     */
    @Override
    protected void netSuccess(String url, String finalurl, BaseBean bean, String resultstr, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netSuccess(url, finalurl, bean, resultstr, tag, tagMap, params, headMap);
        // Replies are told apart by the request URL alone.
        if(RequestAddress.URL_BIJISHANCHU.equals(url)){
            hideNetDialog();
            BijiDataBean bijiDataBean=(BijiDataBean)bean;
            // Only status 0 with non-null data counts as success; any other reply hides the dialog
            // but leaves the screen open with no message.
            if(bijiDataBean.getStatue()==0&&bijiDataBean.getData()!=null) {
                ToastUtil.showToast(getCurrentContext(), "删除成功");
                // The -1 code marks the note in the event data as removed, while the edit branch
                // below posts 1.
                EventBus.getDefault().post(new BijiActionEvent(-1, bijiDataBean.getData()));
                finish();
            }
        } else if (RequestAddress.URL_BIJIBIANJI.equals(url)) {
            hideNetDialog();
            BijiDataBean bijiDataBean=(BijiDataBean)bean;
            if(bijiDataBean.getStatue()==0&&bijiDataBean.getData()!=null) {
                // Unlike delete, a successful edit shows no toast before closing.
                EventBus.getDefault().post(new BijiActionEvent(1, bijiDataBean.getData()));
                finish();
            }
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_biji_shanchu_xiugai;
    }

    @Override
    protected void initTitle() {

    }

    /**
     * 处理请求数据失败
     */
    @Override
    protected void netFail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netFail(url, finalurl, e, tag, tagMap, params, headMap);
        // Only the progress dialog is hidden here; this class adds no message of its own on
        // failure.
        if (RequestAddress.URL_BIJISHANCHU.equals(url)) {
            hideNetDialog();
        } else if (RequestAddress.URL_BIJIBIANJI.equals(url)) {
            hideNetDialog();
        }
    }
}
