/*
 * Lists every CihuiBean saved through the local CihuiDao and lets the user pick entries and delete
 * them. The adapter's statue sets the mode: 0 is normal and 1 is selection. The right title button
 * toggles the mode and shows or hides the delete button. In mode 1 a row tap flips that entry's
 * ischose flag, and shanchu removes every flagged entry from both the list and the database, then
 * returns to mode 0. No request is sent; the net callbacks only call the superclass.
 */
package com.quanoto.yysdbd.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.adapter.ItemDecorationPowerful;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.adapter.CihuiDuibiAdapter;
import com.quanoto.yysdbd.base.ProjectBaseActivity;
import com.quanoto.yysdbd.bean.CihuiBean;
import com.quanoto.yysdbd.db.dao.CihuiDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 词汇对比
 *
 *
 */
public class CihuiDuibiActivity extends ProjectBaseActivity implements OnItemClickListener, View.OnClickListener {


    /**
     * Created in initData, so shanchu depends on initData having run.
     */
    private CihuiDao cihuiDao;
    @BindView(R.id.v_bar)
    View v_bar;//上面的状态栏
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    /**
     * Shared with the adapter and changed in place, so removals show after notifyDataSetChanged
     * without building a new adapter.
     */
    private List<CihuiBean> cihuis = new ArrayList<>();
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_shanchu)
    TextView tv_shanchu;
    private CihuiDuibiAdapter cihuiAdapter;
    @BindView(R.id.tv_middle)
    TextView tv_middle;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void itemClickListener(View v, Class clickClass, int position, Object object) {
        if (CihuiDuibiAdapter.class == clickClass) {
            // Taps in mode 0 are ignored, so selection flags change only while editing.
            if (cihuiAdapter.getStatue() == 1) {
                cihuis.get(position).setIschose(!cihuis.get(position).isIschose());
                //刷新全部数据
                cihuiAdapter.notifyDataSetChanged();
            }
        }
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
        rv_data.setLayoutManager(new LinearLayoutManager(getCurrentContext()));
        rv_data.addItemDecoration(new ItemDecorationPowerful(LinearLayoutManager.VERTICAL, ColorUtil.getResourceColor(getCurrentContext(), R.color.line_bg), 1));
        // Applied on every API level, unlike the guarded assignment above.
        v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        tv_middle.setText("词汇对比");
        tv_right.setText("编辑");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        cihuiDao = new CihuiDao(getCurrentContext());
        // Rows are loaded once here, and after that the screen changes only through this list.
        cihuis.addAll(cihuiDao.getAllCihuis());

        cihuiAdapter = new CihuiDuibiAdapter(getCurrentContext(), cihuis, this,this);
        rv_data.setAdapter(cihuiAdapter);

    }

    /**
     * 删除的点击事件
     */
    @OnClick(R.id.tv_shanchu)
    void shanchu() {
        //循环集合，删除选中的词汇
        List<CihuiBean> cihuidels=new ArrayList<>();
        // Chosen items are gathered first and removed in a second loop, because removing from
        // cihuis inside its own for-each would throw ConcurrentModificationException. For example,
        // with three entries where the first and third are chosen, this loop collects two, and the
        // next loop removes both from the list and deletes them by cihuiid from the database.
        for(CihuiBean c:cihuis){
            if(c.isIschose()){
                cihuidels.add(c);
            }
        }
        for(CihuiBean c:cihuidels){
            cihuis.remove(c);
            cihuiDao.deleteCihuiByCihuiid(c.getCihuiid());
        }
        // Selection mode ends even when nothing was chosen; in that case the list stays unchanged.
        cihuiAdapter.setStatue(0);
        cihuiAdapter.notifyDataSetChanged();
        tv_shanchu.setVisibility(View.GONE);
    }

    /**
     * 编辑的点击事件，在普通状态(0)和删除状态(1)之间切换
     */
    @OnClick(R.id.tv_right)
    void bianji() {
        // Flips 0 to 1 and any other value to 0.
        int statue=cihuiAdapter.getStatue()==0?1:0;
        cihuiAdapter.setStatue(statue);
        cihuiAdapter.notifyDataSetChanged();
        // The delete button is visible only in mode 1.
        if (cihuiAdapter.getStatue()== 0){
            tv_shanchu.setVisibility(View.GONE);
        }else if (cihuiAdapter.getStatue()== 1){
            tv_shanchu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 返回
     */
    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }

    @Override
    protected void netSuccess(String url, String finalurl, BaseBean bean, String resultstr, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netSuccess(url, finalurl, bean, resultstr, tag, tagMap, params, headMap);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_cihui_duibi;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void netFail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netFail(url, finalurl, e, tag, tagMap, params, headMap);
    }

}
