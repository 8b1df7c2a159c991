/*
 * Shows a horizontal rv_diqu strip of ShijuanDiquBean items above a ViewPager holding one
 * ShijuanFragment per item. getDiquLiebiao requests the items for a shijuanleixing, either
 * "xingce" at start or the one picked in ShijuanTypeDialog. netSuccess replaces both the strip
 * contents and the pager pages. Selection is kept in step both ways: tapping an item moves the
 * pager, and swiping the pager highlights and scrolls to the matching item.
 */
package com.quanoto.yysdbd.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.adapter.FragmentAdapter;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.adapter.ShijuanDiquAdapter;
import com.quanoto.yysdbd.base.ProjectBaseFragment;
import com.quanoto.yysdbd.bean.ShijuanDiquBean;
import com.quanoto.yysdbd.dialog.ShijuanTypeDialog;
import com.quanoto.yysdbd.net.RequestAddress;
import com.quanoto.yysdbd.net.bean.ShijuandiquListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShijuanDiquFragment extends ProjectBaseFragment implements OnItemClickListener, View.OnClickListener {

    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.rv_diqu)
    RecyclerView rv_diqu;
    @BindView(R.id.vp_data)
    ViewPager vp_data;
    @BindView(R.id.iv_typeicon)
    ImageView iv_typeicon;
    @BindView(R.id.tv_typename)
    TextView tv_typename;

    private ShijuanDiquAdapter shijuanDiquAdapter;

    private List<ShijuanDiquBean> diqus = new ArrayList<>();

    private FragmentAdapter fragmentAdapter;
    private List<Fragment> fragments = new ArrayList<>();

    private ShijuanTypeDialog shijuanTypeDialog;

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        //状态栏占位高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, v_bar takes the status bar height so content starts below it;
            // on older versions it keeps its layout height.
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }

        rv_diqu.setLayoutManager(new LinearLayoutManager(getCurrentContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void setData(Bundle savedInstanceState) {
        shijuanDiquAdapter = new ShijuanDiquAdapter(getCurrentContext(), diqus, this, this);
        rv_diqu.setAdapter(shijuanDiquAdapter);
        // Initial request uses "xingce", the same value the dialog sends for type 0.
        getDiquLiebiao("xingce");
    }

    /**
     * No paging; each response replaces the whole strip and pager in netSuccess.
     */
    private void getDiquLiebiao(String shijuanleixing) {
        BaseParams params = new BaseParams().addParams("shijuanleixing",shijuanleixing);
        startNet(params.createParams(), NetType.GET, RequestAddress.URL_SHIJUANDIQULIEBIAO, ShijuandiquListBean.class);
    }

    @Override
    public void setListeners() {
        vp_data.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the strip in step with swipes by highlighting the new position and
                // scrolling it into view.
                shijuanDiquAdapter.setChoseposition(position);
                rv_diqu.smoothScrollToPosition(position);
                shijuanDiquAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void itemClickListener(View v, Class clazz, int position, Object bean) {
        // A tap highlights the item and moves the pager. When the page actually changes,
        // setCurrentItem also triggers onPageSelected, which sets the same position again and
        // scrolls the strip.
        if (ShijuanDiquAdapter.class == clazz) {
            shijuanDiquAdapter.setChoseposition(position);
            shijuanDiquAdapter.notifyDataSetChanged();
            vp_data.setCurrentItem(position);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void lazyLoadData() {

    }

    @Override
    protected void mResume() {
    }

    @Override
    protected void mPause() {
    }

    @OnClick(R.id.ll_shijuantype)
    void shijuanType(){
        // The dialog and its listener are created on first use only, then reused for every later
        // open.
        if(shijuanTypeDialog==null){
            shijuanTypeDialog = new ShijuanTypeDialog(getCurrentContext(),R.style.bottom_dialog_base);
            shijuanTypeDialog.setListener(new ShijuanTypeDialog.ControlListener() {
                @Override
                public void controlListener(int type) {
                    // The icon is set to one mipmap after a type is chosen and to the other when
                    // the dialog opens.
                    iv_typeicon.setImageResource(R.mipmap.erjifenlei_jiantou_xiangshang);
                    // Type 0 requests "xingce" and type 1 requests "syzc"; any other value only
                    // changes the icon.
                    if(type==0){
                        tv_typename.setText("公务员");
                        getDiquLiebiao("xingce");
                    }else if(type==1){
                        tv_typename.setText("事业单位");
                        getDiquLiebiao("syzc");
                    }
                }
            });
        }
        shijuanTypeDialog.show();
        iv_typeicon.setImageResource(R.mipmap.erjifenlei_jiantou_xiangxia);
    }

    @Override
    protected void netSuccess(String url, String finalurl, BaseBean baseBean, String resultstr, Object flag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netSuccess(url, finalurl, baseBean, resultstr, flag, tagMap, params, headMap);
        if (RequestAddress.URL_SHIJUANDIQULIEBIAO.equals(url)) {
            ShijuandiquListBean result = (ShijuandiquListBean) baseBean;
            if (result.getStatue() == 0) {

                diqus.clear();
                diqus.addAll(result.getData());
                // The highlight is reset to the first item because the list and pages are rebuilt
                // from scratch.
                shijuanDiquAdapter.setChoseposition(0);
                shijuanDiquAdapter.notifyDataSetChanged();

                // One ShijuanFragment is built per item in the same order, so strip position i
                // matches pager page i.
                fragments.clear();
                for(ShijuanDiquBean shijuanDiquBean:result.getData()){
                    Bundle bundle = new Bundle();
                    bundle.putString("diqu",shijuanDiquBean.getDiquname());
                    bundle.putString("shijuanleixing",shijuanDiquBean.getShijuanleixing());
                    ShijuanFragment shijuanFragment = new ShijuanFragment();
                    shijuanFragment.setArguments(bundle);
                    fragments.add(shijuanFragment);
                }
                // A new adapter is built for each response. The overridden ids are read from the
                // fragments field, which the next response clears and refills.
                fragmentAdapter = new FragmentAdapter(fragments,getChildFragmentManager()){
                    @Override
                    public long getItemId(int position) {
                        //切换类型后按新页面取，不复用同位置的旧页面
                        return fragments.get(position).hashCode();
                    }
                };
                // The pager starts again from page 0 with the new adapter, matching
                // setChoseposition(0) above.
                vp_data.setAdapter(fragmentAdapter);


            }
        }
    }

    @Override
    protected void netFail(String url, String finalurl, Exception e, Object flag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netFail(url, finalurl, e, flag, tagMap, params, headMap);
        if (RequestAddress.URL_SHIJUANDIQULIEBIAO.equals(url)) {

        }
    }

    @Override
    protected void otherLogin() {

    }

    @Override
    public int setLayout() {
        return R.layout.fragment_shijuandiqu;
    }
}
