/*
 * Builds a home screen with a four-column grid of eight fixed shortcuts, three counters and an
 * expandable tree of practice categories loaded from the server. setData fills the shortcut list
 * and sends two GET requests, one for the counters and one for the category tree under pointid
 * "YANYULIJIEYUBIAODA". netSuccess dispatches on the URL to fill the TextViews or replace
 * yijifenleis. Taps on shortcuts or category nodes arrive in itemClickListener, which either opens
 * another activity or calls chuangjianLianxi. Its reply hides the progress dialog and, on status
 * 0, opens ZuotiActivity with the new lianxiid.
 */
package com.quanoto.yysdbd.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.activity.BijiLiebiaoActivity;
import com.quanoto.yysdbd.activity.CihuiShoucangActivity;
import com.quanoto.yysdbd.activity.CihuiSousuoActivity;
import com.quanoto.yysdbd.activity.CuotiDateActivity;
import com.quanoto.yysdbd.activity.GaopinCihuiActivity;
import com.quanoto.yysdbd.activity.LianxiActivity;
import com.quanoto.yysdbd.activity.TiShoucangDateActivity;
import com.quanoto.yysdbd.activity.ZuotiActivity;
import com.quanoto.yysdbd.adapter.ErjifenleiShouyeAdapter;
import com.quanoto.yysdbd.adapter.SanjifenleiShouyeAdapter;
import com.quanoto.yysdbd.adapter.ShouyeTypeBeanAdapter;
import com.quanoto.yysdbd.adapter.YijifenleiShouyeAdapter;
import com.quanoto.yysdbd.base.ProjectBaseFragment;
import com.quanoto.yysdbd.bean.TiKeyPointBean;
import com.quanoto.yysdbd.bean.TypeBean;
import com.quanoto.yysdbd.net.RequestAddress;
import com.quanoto.yysdbd.net.bean.GetShouyeFenleiBean;
import com.quanoto.yysdbd.net.bean.GetYanyulijieDataBean;
import com.quanoto.yysdbd.net.bean.LianxiDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShouyeFragment extends ProjectBaseFragment implements OnItemClickListener,View.OnClickListener{
    /**
     * A spacer whose height is set at runtime from the status bar height.
     */
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.rv_type)
    RecyclerView rv_type;
    @BindView(R.id.tv_shijuancount)
    TextView tv_shijuancount;
    @BindView(R.id.tv_timucount)
    TextView tv_timucount;
    @BindView(R.id.tv_ciyucount)
    TextView tv_ciyucount;
    @BindView(R.id.rv_mokuai)
    RecyclerView rv_mokuai;

    private ShouyeTypeBeanAdapter typeBeanAdapter;

    /**
     * Shortcut entries; their type values 0 to 7 are the keys itemClickListener branches on.
     */
    private List<TypeBean> types=new ArrayList<>();
    private YijifenleiShouyeAdapter yijifenleiShouyeAdapter;

    /**
     * Top-level category nodes; each holds child points that hold their own points, and the index
     * strings from the category adapters address into this tree.
     */
    private List<TiKeyPointBean> yijifenleis=new ArrayList<>();
    @Override
    public void lazyLoadData() {

    }

    @Override
    public void initViews(View contentView,Bundle bundle) {
        // On API 21 and later the spacer is given the status bar height; on older versions it
        // keeps the height from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
        // Four columns lay the eight shortcuts out in two rows.
        rv_type.setLayoutManager(new GridLayoutManager(getCurrentContext(),4));
        rv_mokuai.setLayoutManager(new LinearLayoutManager(getCurrentContext()));
    }

    @Override
    public void setData(Bundle savedInstanceState) {

        // The order here is the display order; the first argument, not the list position, decides
        // what a tap does.
        types.add(new TypeBean(0,"快速练习",R.mipmap.kuaisulianxi));
        types.add(new TypeBean(1,"练习历史",R.mipmap.lianxilishi));
        types.add(new TypeBean(2,"错题复盘",R.mipmap.cuotifupan));
        types.add(new TypeBean(3,"题目收藏",R.mipmap.timushoucang));
        types.add(new TypeBean(4,"我的笔记",R.mipmap.xingwenmailuo));
        types.add(new TypeBean(5,"词语收藏",R.mipmap.ciyushoucang));
        types.add(new TypeBean(6,"高频词语",R.mipmap.gaopinciyu));
        types.add(new TypeBean(7,"高频成语",R.mipmap.gaopinchengyu));

        typeBeanAdapter = new ShouyeTypeBeanAdapter(getCurrentContext(),types,this,this);
        rv_type.setAdapter(typeBeanAdapter);

        yijifenleiShouyeAdapter=new YijifenleiShouyeAdapter(getCurrentContext(),yijifenleis,this,this);
        rv_mokuai.setAdapter(yijifenleiShouyeAdapter);

        // The counters request and the category request run independently, and netSuccess matches
        // each reply by URL, so their arrival order does not matter.
        startNet(NetType.GET, RequestAddress.URL_GETYANYULIJIEDATA, GetYanyulijieDataBean.class);

        Map<String, String> stringStringMap = new HashMap<>();
        // Only the tree under this fixed root is requested; the same id is sent as pointid1 for
        // every practice created on this screen.
        stringStringMap.put("pointid", "YANYULIJIEYUBIAODA");
        startNet(stringStringMap,NetType.GET,RequestAddress.URL_GETSHOUYEFENLEI,GetShouyeFenleiBean.class);

    }
    /**
     * 创建练习
     */
    private void chuangjianLianxi(int type,String shijuanid,String shijuanmingcheng,String pointid1,String pointid2,String pointid3,String pointid4,String pointname1,
                                  String pointname2,String pointname3,String pointname4) {
        // The dialog is closed in netSuccess or netFail when the URL_CREATELIANXI reply comes
        // back.
        showNetDialog();
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("userid", ProjectApp.getInstance().getUserBean().getUserid());
        stringStringMap.put("token", ProjectApp.getInstance().getUserBean().getToken());
        stringStringMap.put("nickname", StringUtil.getUIStr(ProjectApp.getInstance().getUserBean().getNickname()));
        // Every call from this screen passes type 0 with null shijuanid and shijuanmingcheng;
        // ShijuanFragment sends 1 with a paper instead.
        stringStringMap.put("type", ""+type);
        stringStringMap.put("shijuanid", StringUtil.getUIStr(shijuanid));
        stringStringMap.put("shijuanmingcheng", StringUtil.getUIStr(shijuanmingcheng));
        // The slots fill from the top: pointid1 and pointname1 hold the fixed root, and deeper
        // slots stay null when the tapped node is shallower.
        stringStringMap.put("pointid1", StringUtil.getUIStr(pointid1));
        stringStringMap.put("pointid2", StringUtil.getUIStr(pointid2));
        stringStringMap.put("pointid3", StringUtil.getUIStr(pointid3));
        stringStringMap.put("pointid4", StringUtil.getUIStr(pointid4));
        stringStringMap.put("pointname1", StringUtil.getUIStr(pointname1));
        stringStringMap.put("pointname2", StringUtil.getUIStr(pointname2));
        stringStringMap.put("pointname3", StringUtil.getUIStr(pointname3));
        stringStringMap.put("pointname4", StringUtil.getUIStr(pointname4));
        startNet(stringStringMap, NetType.POST, RequestAddress.URL_CREATELIANXI, LianxiDataBean.class);
    }
    @Override
    public void setListeners() {

    }

    @Override
    public void onClick(View view) {
        // Expand rows carry their top-level index as an Integer view tag; the cast throws if a tag
        // of another type is set.
        if (view.getId()==R.id.rl_open_yiji) {
            int index= (int) view.getTag();
            // Flips the open flag on the bean and redraws the whole list so the adapter reads the
            // new isIsopen value.
            yijifenleis.get(index).setIsopen(!yijifenleis.get(index).isIsopen());
            yijifenleiShouyeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void itemClickListener(View view, Class adapter, int position, Object object) {
        if (YijifenleiShouyeAdapter.class == adapter) {
            // object carries the top-level index as text, e.g. "2" selects yijifenleis.get(2).
            int yijiIndex = Integer.parseInt(object.toString());
            TiKeyPointBean yijifenleiBean = yijifenleis.get(yijiIndex);
            chuangjianLianxi(0,null,null,"YANYULIJIEYUBIAODA",yijifenleiBean.getPointid(),null,null,"言语理解与表达",yijifenleiBean.getPointname(),
                    null,null);
        }else if (ErjifenleiShouyeAdapter.class == adapter) {
            // object is "yiji;erji", e.g. "2;0" is the first child of the third top-level node;
            // the parent id and name are sent as well, so the request holds the full path.
            String[] split = object.toString().split(";");
            int yijiIndex= Integer.parseInt(split[0]);
            int erjiIndex=Integer.parseInt(split[1]);

            TiKeyPointBean yijifenleiBean = yijifenleis.get(yijiIndex);
            TiKeyPointBean erjifenleiBean = yijifenleis.get(yijiIndex).getPoints().get(erjiIndex);

            chuangjianLianxi(0,null,null,"YANYULIJIEYUBIAODA",yijifenleiBean.getPointid(),erjifenleiBean.getPointid(),null,"言语理解与表达",yijifenleiBean.getPointname(),
                    erjifenleiBean.getPointname(),null);
        }else if (SanjifenleiShouyeAdapter.class == adapter) {
            // Three indexes "a;b;c" walk three levels, e.g. "1;2;0" is
            // yijifenleis[1].points[2].points[0]; with the fixed root in front, the three point
            // ids and names fill all four slots.
            String[] split = object.toString().split(";");
            int yijiIndex= Integer.parseInt(split[0]);
            int erjiIndex=Integer.parseInt(split[1]);
            int sanjiIndex=Integer.parseInt(split[2]);

            TiKeyPointBean yijifenleiBean = yijifenleis.get(yijiIndex);
            TiKeyPointBean erjifenleiBean = yijifenleis.get(yijiIndex).getPoints().get(erjiIndex);
            TiKeyPointBean sanjifenleiBean = yijifenleis.get(yijiIndex).getPoints().get(erjiIndex).getPoints().get(sanjiIndex);

            chuangjianLianxi(0,null,null,"YANYULIJIEYUBIAODA",yijifenleiBean.getPointid(),erjifenleiBean.getPointid(),sanjifenleiBean.getPointid(),
                    "言语理解与表达",yijifenleiBean.getPointname(),erjifenleiBean.getPointname(),sanjifenleiBean.getPointname());
        }else if (ShouyeTypeBeanAdapter.class == adapter) {
            TypeBean typeBean = types.get(position);
            // Type 0 builds a practice from the fixed root alone; types 1 to 5 open a screen with
            // no extras.
            if (typeBean.getType() == 0) {
                chuangjianLianxi(0,null,null,"YANYULIJIEYUBIAODA",null,null,null,"言语理解与表达",null,null,
                        null);
            }else if (typeBean.getType() == 1) {
                goTo(LianxiActivity.class);
            }else if (typeBean.getType() == 2) {
                goTo(CuotiDateActivity.class);
            }else if (typeBean.getType() == 3) {
                goTo(TiShoucangDateActivity.class);
            }else if (typeBean.getType() == 4) {
                goTo(BijiLiebiaoActivity.class);
            }else if (typeBean.getType() == 5) {
                goTo(CihuiShoucangActivity.class);
            }else if (typeBean.getType() == 6) {
                // Types 6 and 7 share GaopinCihuiActivity and differ only in the "leixing" extra,
                // 1 for type 6 and 0 for type 7.
                Bundle bundle = new Bundle();
                bundle.putInt("leixing",1);
                goTo(GaopinCihuiActivity.class,bundle);
            }else if (typeBean.getType() == 7) {
                Bundle bundle = new Bundle();
                bundle.putInt("leixing",0);
                goTo(GaopinCihuiActivity.class,bundle);
            }
        }
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_shouye;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.rl_sousuo)
    void sousuo() {
        goTo(CihuiSousuoActivity.class);
    }

    @Override
    protected void netSuccess(String url, String finalurl, BaseBean baseBean, String resultstr, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netSuccess(url, finalurl, baseBean, resultstr, tag, tagMap, params, headMap);
        if (RequestAddress.URL_GETYANYULIJIEDATA.equals(url)) {
            GetYanyulijieDataBean bean = (GetYanyulijieDataBean) baseBean;
            // The counters update only on status 0 with non-null data; otherwise they keep their
            // current text.
            if (bean.getStatue() == 0) {
                if (bean.getData() != null) {
                    tv_shijuancount.setText(StringUtil.getUIStr(bean.getData().getShijuanCount()));
                    tv_timucount.setText(StringUtil.getUIStr(bean.getData().getTiCount()));
                    tv_ciyucount.setText(StringUtil.getUIStr(bean.getData().getCihuiCount()));
                }
            }
        }else if (RequestAddress.URL_GETSHOUYEFENLEI.equals(url)) {
            GetShouyeFenleiBean shouyeFenleiBean= (GetShouyeFenleiBean) baseBean;
            if (shouyeFenleiBean.getStatue() == 0) {
                if (shouyeFenleiBean.getData() != null) {
                    // The tree is replaced rather than merged, and only when the reply carries
                    // data.
                    yijifenleis.clear();
                    yijifenleis.addAll(shouyeFenleiBean.getData());
                    yijifenleiShouyeAdapter.notifyDataSetChanged();
                }
            }
        }else if (RequestAddress.URL_CREATELIANXI.equals(url)) {
            // The dialog is hidden before the status check, so a non-zero status also closes it.
            hideNetDialog();
            LianxiDataBean lianxiDataBean= (LianxiDataBean) baseBean;
            if (lianxiDataBean.getStatue() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("lianxiid", lianxiDataBean.getData().getLianxiid());
                goTo(ZuotiActivity.class,bundle);
            }
        }
    }

    @Override
    protected void netFail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.netFail(url, finalurl, e, tag, tagMap, params, headMap);
        // Counter and category failures change nothing on screen; only the practice request has a
        // dialog to dismiss.
        if (RequestAddress.URL_GETYANYULIJIEDATA.equals(url)) {
        }else if (RequestAddress.URL_GETSHOUYEFENLEI.equals(url)) {
        }else if (RequestAddress.URL_CREATELIANXI.equals(url)) {
            hideNetDialog();
        }
    }

    @Override
    protected void mResume() {
    }

    @Override
    protected void mPause() {
    }

    @Override
    protected void otherLogin() {
    }
}
