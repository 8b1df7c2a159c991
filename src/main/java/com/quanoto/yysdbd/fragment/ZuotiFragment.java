/*
 * Shows one question from a paper: its stem, four options, optional source material, a note count
 * and a list of related words, and lets the user answer and check it. setData reads the question
 * bean and the last-question flag from the fragment arguments, fills the views and sets the
 * answered state. lazyLoadData then fetches extra data that netSuccess writes back into the same
 * bean. Option taps go through setDaan, setXuanxiangYanse, setDaanYanse and showDaan, which colour
 * the rows and reveal the answer, and ZuotiEvent or XiayitiEvent tell listeners keyed by
 * activitytag. Every handler dereferences ti, so setData must have run first.
 */
package com.quanoto.yysdbd.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.f1reking.signatureview.SignatureView;
import com.github.xiaogegechen.library.Sponge;
import com.github.xiaogegechen.library.expansion.DefaultDrawableGetter;
import com.github.xiaogegechen.library.expansion.DefaultImageClickHandler;
import com.github.xiaogegechen.library.expansion.SizeAndColorTagHandler;
import com.gy.mbaselibrary.adapter.ItemDecorationPowerful;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.activity.BijiLiebiaoActivity;
import com.quanoto.yysdbd.activity.CihuiXiangqingActivity;
import com.quanoto.yysdbd.adapter.CihuiAdapter;
import com.quanoto.yysdbd.base.ProjectBaseFragment;
import com.quanoto.yysdbd.bean.CihuiBean;
import com.quanoto.yysdbd.bean.TbTi;
import com.quanoto.yysdbd.dialog.SignDialog;
import com.quanoto.yysdbd.event.XiayitiEvent;
import com.quanoto.yysdbd.event.ZuotiBiaojiEvent;
import com.quanoto.yysdbd.event.ZuotiEvent;
import com.quanoto.yysdbd.net.RequestAddress;
import com.quanoto.yysdbd.net.bean.ShoucangDataBean;
import com.quanoto.yysdbd.net.bean.TiDataBean;
import com.quanoto.yysdbd.util.UserUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class ZuotiFragment extends ProjectBaseFragment implements OnItemClickListener, View.OnClickListener {
    @BindView(R.id.ib_jiantou)
    ImageButton ib_jiantou;
    @BindView(R.id.tv_shijuanmingcheng)
    TextView tv_shijuanmingcheng;
    @BindView(R.id.rv_cihui)
    RecyclerView rv_cihui;
    @BindView(R.id.rl_guanliancihui)
    RelativeLayout rl_guanliancihui;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_xuanxiangzimu1)
    TextView tv_xuanxiangzimu1;
    @BindView(R.id.tv_xuanxiangneirong1)
    TextView tv_xuanxiangneirong1;
    @BindView(R.id.rl_xuanxiang1)
    RelativeLayout rl_xuanxiang1;
    @BindView(R.id.tv_xuanxiangzimu2)
    TextView tv_xuanxiangzimu2;
    @BindView(R.id.tv_xuanxiangneirong2)
    TextView tv_xuanxiangneirong2;
    @BindView(R.id.rl_xuanxiang2)
    RelativeLayout rl_xuanxiang2;
    @BindView(R.id.tv_xuanxiangzimu3)
    TextView tv_xuanxiangzimu3;
    @BindView(R.id.tv_xuanxiangneirong3)
    TextView tv_xuanxiangneirong3;
    @BindView(R.id.rl_xuanxiang3)
    RelativeLayout rl_xuanxiang3;
    @BindView(R.id.tv_xuanxiangzimu4)
    TextView tv_xuanxiangzimu4;
    @BindView(R.id.tv_xuanxiangneirong4)
    TextView tv_xuanxiangneirong4;
    @BindView(R.id.rl_xuanxiang4)
    RelativeLayout rl_xuanxiang4;
    @BindView(R.id.ll_daan)
    LinearLayout ll_daan;
    @BindView(R.id.tv_jiexi)
    TextView tv_jiexi;
    @BindView(R.id.tv_wodedaan)
    TextView tv_wodedaan;
    @BindView(R.id.tv_zhengquedaan)
    TextView tv_zhengquedaan;
    @BindView(R.id.tv_xiayibu)
    TextView tv_xiayibu;
    @BindView(R.id.tv_ziliao)
    TextView tv_ziliao;
    @BindView(R.id.ll_ziliao)
    LinearLayout ll_ziliao;
    @BindView(R.id.ib_ziliaojiantou)
    ImageButton ib_ziliaojiantou;
    @BindView(R.id.iv_shoucang)
    ImageView iv_shoucang;
    @BindView(R.id.tv_bijishuliang)
    TextView tv_bijishuliang;

    /**
     * Assigned only in setData, from the state the question had when the fragment was built.
     * showDaan later sets ti's own status instead, so this field keeps the load-time value for the
     * answer check and the button label.
     */
    private int statue;//0：没做  1：已做
    /**
     * Question bean from the arguments, changed in place: answer, time used, status, favourite
     * flag, words and note count are all written back into it, and this same object is posted in
     * ZuotiEvent.
     */
    private TbTi ti;
    /**
     * Millisecond timestamp taken in lazyLoadData; setDaan subtracts it from the tap time to get
     * the time used.
     */
    private long zuotikaishishijian;
    /**
     * True when this is the last question; it picks the button label in showDaan and is sent along
     * in XiayitiEvent.
     */
    private boolean sfzuihou;
    /**
     * Flipped by cihuixianshi; setShijuanAndCihui sets it back to true whenever it shows the word
     * list.
     */
    private boolean isCihuiListShow = true;
    /**
     * Flipped by ziliaoxianshi to track whether the material text is visible.
     */
    private boolean isZiliaoShow = true;
    /**
     * Built on the first matching ZuotiBiaojiEvent and reused for every later one.
     */
    private PopupWindow popupSign;
    private SignDialog signDialog;
    private CihuiAdapter cihuiAdapter;
    /**
     * Backing list handed to CihuiAdapter. It is refilled with clear and addAll rather than
     * replaced, so the adapter keeps seeing the same list, and click positions and view tags index
     * into it.
     */
    private List<CihuiBean> cihuis = new ArrayList<>();
    /**
     * Compared as is in the events this fragment posts; for ZuotiBiaojiEvent the question id is
     * appended before comparing.
     */
    private String activitytag;//activity标签，根据标签区分事件

    @Override
    protected void mResume() {

    }

    @Override
    protected void mPause() {

    }

    @Override
    protected void otherLogin() {

    }

    @Override
    public void setListeners() {

    }

    @Override
    public int setLayout() {
        return R.layout.fragment_zuoti;
    }

    /**
     * Shows or hides the material text on each tap; the down arrow goes with the visible state and
     * the up arrow with the hidden one.
     */
    @OnClick(R.id.ib_ziliaojiantou)
    void ziliaoxianshi() {
        isZiliaoShow = !isZiliaoShow;
        if (isZiliaoShow) {
            ib_ziliaojiantou.setImageResource(R.mipmap.jiantou_xia);
            tv_ziliao.setVisibility(View.VISIBLE);
        } else {
            ib_ziliaojiantou.setImageResource(R.mipmap.jiantou_shang);
            tv_ziliao.setVisibility(View.GONE);
        }
    }

    /**
     * Same toggle as ziliaoxianshi, applied to the related-word list.
     */
    @OnClick(R.id.ib_jiantou)
    void cihuixianshi() {
        isCihuiListShow = !isCihuiListShow;
        if (isCihuiListShow) {
            ib_jiantou.setImageResource(R.mipmap.jiantou_xia);
            rv_cihui.setVisibility(View.VISIBLE);
        } else {
            ib_jiantou.setImageResource(R.mipmap.jiantou_shang);
            rv_cihui.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the note list for this question, passing its id as targetid and leixing 2.
     */
    @OnClick(R.id.rl_biji)
    void biji() {
        Bundle bundle = new Bundle();
        bundle.putString("targetid", ti.getTiid());
        bundle.putInt("leixing", 2);
        goTo(BijiLiebiaoActivity.class, bundle);
    }


    /**
     * Each of the four option handlers maps its row to a letter. They act only while ti's status
     * is 0; showDaan sets it to 1, so taps after the answer is revealed do nothing.
     */
    @OnClick(R.id.rl_xuanxiang1)
    void xuanxiang1() {
        if (ti.getStatue() == 0) setDaan("A");
    }

    @OnClick(R.id.rl_xuanxiang2)
    void xuanxiang2() {
        if (ti.getStatue() == 0) setDaan("B");
    }

    @OnClick(R.id.rl_xuanxiang3)
    void xuanxiang3() {
        if (ti.getStatue() == 0) setDaan("C");
    }

    @OnClick(R.id.rl_xuanxiang4)
    void xuanxiang4() {
        if (ti.getStatue() == 0) setDaan("D");
    }

    /**
     * Asks the server to set the opposite of the current favourite flag. The icon is not touched
     * here; netSuccess updates it from the reply, and the loading dialog shown here is hidden
     * again in netSuccess or netFail.
     */
    @OnClick(R.id.ll_shoucang)
    void shoucang() {

        showNetDialog();
        startNet(new BaseParams()
                        .addParams("userid", ProjectApp.getInstance().getUserBean().getUserid())
                        .addParams("token", ProjectApp.getInstance().getUserBean().getToken())
                        .addParams("tiid", ti.getTiid())
                        .addParams("sfshoucang", !ti.isSfshoucang())
                        .createParams(), NetType.POST, RequestAddress.URL_TISHOUCANG,
                ShoucangDataBean.class);
    }

    /**
     * Handles only clicks raised by CihuiAdapter; position indexes cihuis to find the word whose
     * detail page is opened.
     */
    @Override
    public void itemClickListener(View view, Class clazz, int position, Object data) {
        if (CihuiAdapter.class == clazz) {
            CihuiBean cihuiBean = cihuis.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("cihuiid", cihuiBean.getCihuiid());
            goTo(CihuiXiangqingActivity.class, bundle);
        }
    }

    /**
     * Records the start time before requesting the extra question data, which netSuccess applies.
     * No loading dialog is shown for this request, and netFail does not handle its URL.
     */
    @Override
    public void lazyLoadData() {

        zuotikaishishijian = System.currentTimeMillis();
        //获取题目数据
        startNet(new BaseParams()
                .addParams("userid", ProjectApp.getInstance().getUserBean().getUserid())
                .addParams("tiid", ti.getTiid())
                .createParams(), NetType.GET, RequestAddress.URL_GETTIDATA, TiDataBean.class);

    }

    /**
     * Vertical word list with a divider of width 1 in the line_bg colour.
     */
    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        rv_cihui.setLayoutManager(new LinearLayoutManager(getCurrentContext()));
        rv_cihui.addItemDecoration(new ItemDecorationPowerful(LinearLayoutManager.VERTICAL,
                ColorUtil.getResourceColor(getCurrentContext(), R.color.line_bg), 1));
    }

    /**
     * Needs a serializable "ti" in the arguments; without it ti is null and the next lines throw.
     * "sfzuihou" defaults to false.
     */
    @Override
    public void setData(Bundle savedInstanceState) {
        ti = (TbTi) getArguments().getSerializable("ti");
        sfzuihou = getArguments().getBoolean("sfzuihou", false);
        activitytag = getArguments().getString("activitytag");
        // The question counts as done if its status is already 1 or if it holds a recorded answer.
        // For example, status 0 with answer "AC" gives statue 1, while status 0 with an empty
        // answer gives 0.
        if (ti.getStatue() == 1) {
            statue = 1;
        } else {
            if (StringUtil.isEmpty(ti.getWodedaan())) {
                statue = 0;
            } else {
                statue = 1;
            }
        }

        // The material block appears only when there is content; Sponge renders it with drawables,
        // size and colour tags and clickable images into tv_ziliao.
        if (!StringUtil.isEmpty(ti.getZiliaoneirong())) {
            ll_ziliao.setVisibility(View.VISIBLE);
            Sponge.with(getCurrentContext())
                    .content(ti.getZiliaoneirong())
                    .drawableGetter(new DefaultDrawableGetter())
                    .specialTagHandler(new SizeAndColorTagHandler())
                    .imageClickHandler(new DefaultImageClickHandler(getCurrentContext()))
                    .into(tv_ziliao);
        }
        // The stem, each option, the analysis and the material all use the font size from
        // UserUtil.getZuotizihao, and the stem and options are parsed as HTML in legacy mode.
        tv_title.setTextSize(UserUtil.getZuotizihao(getCurrentContext()));
        tv_title.setText(Html.fromHtml(StringUtil.getUIStr(ti.getTimu()), Html.FROM_HTML_MODE_LEGACY));
        tv_xuanxiangneirong1.setText(Html.fromHtml(StringUtil.getUIStr(ti.getAxuanxiang()), Html.FROM_HTML_MODE_LEGACY));
        tv_xuanxiangneirong1.setTextSize(UserUtil.getZuotizihao(getCurrentContext()));
        tv_xuanxiangneirong2.setText(Html.fromHtml(StringUtil.getUIStr(ti.getBxuanxiang()), Html.FROM_HTML_MODE_LEGACY));
        tv_xuanxiangneirong2.setTextSize(UserUtil.getZuotizihao(getCurrentContext()));
        tv_xuanxiangneirong3.setText(Html.fromHtml(StringUtil.getUIStr(ti.getCxuanxiang()), Html.FROM_HTML_MODE_LEGACY));
        tv_xuanxiangneirong3.setTextSize(UserUtil.getZuotizihao(getCurrentContext()));
        tv_xuanxiangneirong4.setText(Html.fromHtml(StringUtil.getUIStr(ti.getDxuanxiang()), Html.FROM_HTML_MODE_LEGACY));
        tv_xuanxiangneirong4.setTextSize(UserUtil.getZuotizihao(getCurrentContext()));
        tv_shijuanmingcheng.setText(StringUtil.getUIStr(ti.getShijuanmingcheng()));
        tv_jiexi.setTextSize(UserUtil.getZuotizihao(getCurrentContext()));
        tv_ziliao.setTextSize(UserUtil.getZuotizihao(getCurrentContext()));
        // The favourite icon starts from the bean's flag; later changes come only through
        // netSuccess.
        if (ti.isSfshoucang()) {
            iv_shoucang.setImageResource(R.mipmap.yishoucang);
        } else {
            iv_shoucang.setImageResource(R.mipmap.weishoucang);
        }
        // The fragment is passed twice and implements both listener interfaces handled below:
        // itemClickListener opens a word, and onClick handles the word favourite button.
        cihuiAdapter = new CihuiAdapter(getCurrentContext(), cihuis, this, this);
        rv_cihui.setAdapter(cihuiAdapter);

        // A question already done at load time shows its answer, colours and word section at once,
        // with no tap needed.
        if (statue == 1) {
            showDaan();
            setDaanYanse();
            setShijuanAndCihui();
        }
    }

    /**
     * 显示试卷和词汇列表
     */
    private void setShijuanAndCihui() {
        // Makes the word section visible only when the bean has words, and never hides it. It
        // resets the toggle flag so the next arrow tap hides the list instead of re-showing it.
        if (ti.getCihuis() != null && ti.getCihuis().size() > 0) {
            isCihuiListShow = true;
            rl_guanliancihui.setVisibility(View.VISIBLE);
            rv_cihui.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dispatches on the request URL; the base handler runs first.
     */
    @Override
    protected void netSuccess(String url, String finalurl, BaseBean baseBean,
                              String resultstr, Object currentTag, Map<String, Object> tagMap,
                              Map<String, String> params, Map<String, String> headMap) {
        super.netSuccess(url, finalurl, baseBean, resultstr, currentTag, tagMap, params, headMap);

        if (RequestAddress.URL_TISHOUCANG.equals(url)) {
            hideNetDialog();

            ShoucangDataBean shoucangDataBean = (ShoucangDataBean) baseBean;
            // A status of 0 in the reply means the change was applied; any other status shows the
            // server message instead.
            if (shoucangDataBean.getStatue() == 0) {
                // Stores the state the server reports rather than the one requested, so the bean
                // and icon follow the server.
                ti.setSfshoucang(shoucangDataBean.getData().getYishoucang());
                if (shoucangDataBean.getData().getYishoucang()) {
                    iv_shoucang.setImageResource(R.mipmap.yishoucang);
                    ToastUtil.showToast(getCurrentContext(), "收藏成功");
                } else {
                    iv_shoucang.setImageResource(R.mipmap.weishoucang);
                    ToastUtil.showToast(getCurrentContext(), "取消收藏");
                }

            } else {
                ToastUtil.showToast(getCurrentContext(), StringUtil.getUIStr(shoucangDataBean.getMessage()));
            }

        } else if (RequestAddress.URL_GETTIDATA.equals(url)) {
            // On success the bean is marked as loaded and gets the note count, paper name and
            // words from the reply.
            TiDataBean tiDataBean = (TiDataBean) baseBean;
            if (tiDataBean.getStatue() == 0) {
                ti.setSfGetData(true);
                ti.setBijicount(tiDataBean.getData().getBijicount());
                ti.setShijuanmingcheng(tiDataBean.getData().getShijuanmingcheng());
                ti.setCihuis(tiDataBean.getData().getCihuis());
                // The adapter list is replaced only when the reply has words; an empty or missing
                // list leaves the current items in place.
                if (tiDataBean.getData().getCihuis() != null && tiDataBean.getData().getCihuis().size() > 0) {
                    cihuis.clear();
                    cihuis.addAll(tiDataBean.getData().getCihuis());
                    cihuiAdapter.notifyDataSetChanged();
                }

                // The note badge shows the count only when it is positive, for example 3, and is
                // hidden for 0.
                if (ti.getBijicount() > 0) {
                    tv_bijishuliang.setVisibility(View.VISIBLE);
                    tv_bijishuliang.setText(StringUtil.getUIStr(ti.getBijicount()));
                } else {
                    tv_bijishuliang.setVisibility(View.GONE);
                }
                // The word section is revealed only for a question that is answered, either at
                // load time or by a recorded answer. This covers a reply that arrives after the
                // user has answered, since setShijuanAndCihui found no words at tap time.
                if (statue == 1 || !StringUtil.isEmpty(ti.getWodedaan())) {
                    setShijuanAndCihui();
                }
            }
        } else if (RequestAddress.URL_CIHUISHOUCANG.equals(url)) {

            hideNetDialog();
            ShoucangDataBean shoucangDataBean = (ShoucangDataBean) baseBean;
            if (shoucangDataBean.getStatue() == 0) {

                // Only replies from the word favourite button, tagged in onClick, are applied. The
                // first word whose id equals the reply's targetid gets the new flag, and the list
                // is redrawn.
                if ("GUANLIANCIHUI".equals(currentTag)) {
                    for (CihuiBean cihuiBean : cihuis) {
                        if (shoucangDataBean.getData().getTargetid().equals(cihuiBean.getCihuiid())) {
                            cihuiBean.setSfshoucang(shoucangDataBean.getData().getYishoucang());
                            break;
                        }
                    }

                    cihuiAdapter.notifyDataSetChanged();
                }

            } else {
                ToastUtil.showToast(getCurrentContext(), StringUtil.getUIStr(shoucangDataBean.getMessage()));
            }

        }
    }

    /**
     * Only the two favourite requests showed a loading dialog, so only they dismiss one here.
     */
    @Override
    protected void netFail(String url, String finalurl, Exception e, Object currentTag,
                           Map<String, Object> tagMap,
                           Map<String, String> params,
                           Map<String, String> headMap) {
        super.netFail(url, finalurl, e, currentTag, tagMap, params, headMap);

        if (RequestAddress.URL_TISHOUCANG.equals(url)) {
            hideNetDialog();
        } else if (RequestAddress.URL_CIHUISHOUCANG.equals(url)) {
            hideNetDialog();
        }
    }


    /**
     * Records a tap as the answer. Answers are accepted only while the load-time statue is 0. A
     * single-choice question (type other than 1) takes only the first tap, because its answer must
     * be empty. For type 1 a tapped letter is removed if present and appended otherwise, then
     * passed through StringUtil.paixu. For example, "AC" tapped with "C" gives "A", and "A" tapped
     * with "B" gives paixu("AB").
     */
    private void setDaan(String xuanxiang) {
        if (statue == 0) {
            if (StringUtil.isEmpty(ti.getWodedaan()) || ti.getType() == 1) {//多选：再点一次取消该选项
                String wodedaan = StringUtil.getUIStr(ti.getWodedaan());
                ti.setWodedaan(StringUtil.paixu(wodedaan.contains(xuanxiang) ? wodedaan.replace(xuanxiang, "") : wodedaan + xuanxiang));

                // Time used is the tap time minus the time lazyLoadData started. For example,
                // 25,500 minus 10,000 gives 15,500 ms, stored on every accepted tap.
                long jisuanzuotishijian = System.currentTimeMillis();//当前时间
                long yongshi = jisuanzuotishijian - zuotikaishishijian;//用时
                ti.setYongshi(yongshi);

                // Colours the rows and may reveal the answer, shows the word section, and then
                // posts the updated bean so listeners with the same activitytag can record it.
                setXuanxiangYanse(xuanxiang);
                setShijuanAndCihui();

                EventBus.getDefault().post(new ZuotiEvent(ti, activitytag));

            }
        }

    }

    /**
     * While ti's status is 0, the first press reveals the answer; showDaan sets the status to 1,
     * so the next press posts XiayitiEvent to move on.
     */
    @OnClick(R.id.tv_xiayibu)
    void xiayibu() {
        if (ti.getStatue() == 0) {
            showDaan();
            setDaanYanse();
        } else {
            EventBus.getDefault().post(new XiayitiEvent(sfzuihou, activitytag));
        }
    }

    /**
     * Sets ti's status to 1, which blocks further option taps and makes the bottom button move on
     * next time.
     */
    private void showDaan() {
        ll_daan.setVisibility(View.VISIBLE);
        ti.setStatue(1);
        tv_jiexi.setText(Html.fromHtml("解析：" + StringUtil.getUIStr(ti.getJiexi()), Html.FROM_HTML_MODE_LEGACY));
        tv_jiexi.setVisibility(View.VISIBLE);
        tv_shijuanmingcheng.setVisibility(View.VISIBLE);
        // On the last question the label is "完成作答" if it was unanswered at load and "答题卡" if it
        // was already done; every other question shows "下一题".
        if (sfzuihou) {
            if (statue == 0) {
                tv_xiayibu.setText("完成作答");
            } else if (statue == 1) {
                tv_xiayibu.setText("答题卡");
            }
        } else {
            tv_xiayibu.setText("下一题");
        }
        // Both answers are upper-cased and passed through StringUtil.paixu before display and
        // comparison, so "ac" and "AC" compare equal. An empty answer is shown as "未作答".
        String wodedaan = StringUtil.paixu(StringUtil.getUIStr(ti.getWodedaan()).toUpperCase());
        if (StringUtil.isEmpty(wodedaan)) {
            tv_wodedaan.setText("未作答");
        } else {
            tv_wodedaan.setText(wodedaan);
        }
        String zhengquedaan = StringUtil.paixu(StringUtil.getUIStr(ti.getDaan()).toUpperCase());
        tv_zhengquedaan.setText(zhengquedaan);

        // The correct answer is always blue; the user's answer is blue when it matches and red
        // otherwise.
        if (wodedaan.equals(zhengquedaan)) {
            tv_wodedaan.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.appblue));
            tv_zhengquedaan.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.appblue));
        } else {
            tv_wodedaan.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.red));
            tv_zhengquedaan.setTextColor(ColorUtil.getResourceColor(getCurrentContext(), R.color.appblue));
        }
    }

    /**
     * 已做完，查看答案时，设置选项颜色
     */
    private void setDaanYanse() {
        // Every row is reset to grey first, so colours left by earlier taps are cleared before the
        // final colouring.
        rl_xuanxiang1.setBackgroundResource(R.drawable.four_grey);
        rl_xuanxiang2.setBackgroundResource(R.drawable.four_grey);
        rl_xuanxiang3.setBackgroundResource(R.drawable.four_grey);
        rl_xuanxiang4.setBackgroundResource(R.drawable.four_grey);
        // Types 0 and 2 are coloured as one-letter answers; every other type takes the per-letter
        // branch below.
        if (ti.getType() == 0 || ti.getType() == 2) {
            // With no answer, only the correct option is marked right.
            if (StringUtil.isEmpty(ti.getWodedaan())) {//未作答，显示正确答案颜色
                if (ti.getDaan().equals("A")) {
                    rl_xuanxiang1.setBackgroundResource(R.drawable.four_ti_right);
                } else if (ti.getDaan().equals("B")) {
                    rl_xuanxiang2.setBackgroundResource(R.drawable.four_ti_right);
                } else if (ti.getDaan().equals("C")) {
                    rl_xuanxiang3.setBackgroundResource(R.drawable.four_ti_right);
                } else if (ti.getDaan().equals("D")) {
                    rl_xuanxiang4.setBackgroundResource(R.drawable.four_ti_right);
                }
            } else {//做过了
                // A matching answer marks just the correct row right.
                if (ti.getWodedaan().equals(StringUtil.getUIStr(ti.getDaan()).toUpperCase())) {//我的答案等于正确答案
                    if (ti.getDaan().equals("A")) {
                        rl_xuanxiang1.setBackgroundResource(R.drawable.four_ti_right);
                    } else if (ti.getDaan().equals("B")) {
                        rl_xuanxiang2.setBackgroundResource(R.drawable.four_ti_right);
                    } else if (ti.getDaan().equals("C")) {
                        rl_xuanxiang3.setBackgroundResource(R.drawable.four_ti_right);
                    } else if (ti.getDaan().equals("D")) {
                        rl_xuanxiang4.setBackgroundResource(R.drawable.four_ti_right);
                    }
                } else {//做的答案和正确答案不一致
                    if (ti.getWodedaan().equals("A")) {
                        rl_xuanxiang1.setBackgroundResource(R.drawable.four_ti_error);
                    } else if (ti.getWodedaan().equals("B")) {
                        rl_xuanxiang2.setBackgroundResource(R.drawable.four_ti_error);
                    } else if (ti.getWodedaan().equals("C")) {
                        rl_xuanxiang3.setBackgroundResource(R.drawable.four_ti_error);
                    } else if (ti.getWodedaan().equals("D")) {
                        rl_xuanxiang4.setBackgroundResource(R.drawable.four_ti_error);
                    }
                    //正确答案
                    if (StringUtil.getUIStr(ti.getDaan()).toUpperCase().equals("A")) {
                        rl_xuanxiang1.setBackgroundResource(R.drawable.four_ti_right);
                    } else if (StringUtil.getUIStr(ti.getDaan()).toUpperCase().equals("B")) {
                        rl_xuanxiang2.setBackgroundResource(R.drawable.four_ti_right);
                    } else if (StringUtil.getUIStr(ti.getDaan()).toUpperCase().equals("C")) {
                        rl_xuanxiang3.setBackgroundResource(R.drawable.four_ti_right);
                    } else if (StringUtil.getUIStr(ti.getDaan()).toUpperCase().equals("D")) {
                        rl_xuanxiang4.setBackgroundResource(R.drawable.four_ti_right);
                    }

                }
            }
            //多选
        } else {

            // With no answer, every letter contained in the correct answer is marked right.
            if (StringUtil.isEmpty(ti.getWodedaan())) {//未作答

                if (StringUtil.getUIStr(ti.getDaan()).contains("A")) {
                    rl_xuanxiang1.setBackgroundResource(R.drawable.four_ti_right);
                }
                if (StringUtil.getUIStr(ti.getDaan()).contains("B")) {
                    rl_xuanxiang2.setBackgroundResource(R.drawable.four_ti_right);
                }
                if (StringUtil.getUIStr(ti.getDaan()).contains("C")) {
                    rl_xuanxiang3.setBackgroundResource(R.drawable.four_ti_right);
                }
                if (StringUtil.getUIStr(ti.getDaan()).contains("D")) {
                    rl_xuanxiang4.setBackgroundResource(R.drawable.four_ti_right);
                }
            } else {
                // For each letter: if it is in the correct answer it is marked right whether or
                // not it was picked; if it was picked but is not in the correct answer it is
                // marked wrong; otherwise it stays grey. For example, correct "AB" and picked "AC"
                // give A right, B right, C wrong and D grey.
                if (StringUtil.getUIStr(ti.getDaan()).contains("A") && StringUtil.getUIStr(ti.getWodedaan()).contains("A")) {
                    rl_xuanxiang1.setBackgroundResource(R.drawable.four_ti_right);
                } else if (StringUtil.getUIStr(ti.getDaan()).contains("A") && !StringUtil.getUIStr(ti.getWodedaan()).contains("A")) {
                    rl_xuanxiang1.setBackgroundResource(R.drawable.four_ti_right);
                } else if (!StringUtil.getUIStr(ti.getDaan()).contains("A") && StringUtil.getUIStr(ti.getWodedaan()).contains("A")) {
                    rl_xuanxiang1.setBackgroundResource(R.drawable.four_ti_error);
                }

                if (StringUtil.getUIStr(ti.getDaan()).contains("B") && StringUtil.getUIStr(ti.getWodedaan()).contains("B")) {
                    rl_xuanxiang2.setBackgroundResource(R.drawable.four_ti_right);
                } else if (StringUtil.getUIStr(ti.getDaan()).contains("B") && !StringUtil.getUIStr(ti.getWodedaan()).contains("B")) {
                    rl_xuanxiang2.setBackgroundResource(R.drawable.four_ti_right);
                } else if (!StringUtil.getUIStr(ti.getDaan()).contains("B") && StringUtil.getUIStr(ti.getWodedaan()).contains("B")) {
                    rl_xuanxiang2.setBackgroundResource(R.drawable.four_ti_error);
                }

                if (StringUtil.getUIStr(ti.getDaan()).contains("C") && StringUtil.getUIStr(ti.getWodedaan()).contains("C")) {
                    rl_xuanxiang3.setBackgroundResource(R.drawable.four_ti_right);
                } else if (StringUtil.getUIStr(ti.getDaan()).contains("C") && !StringUtil.getUIStr(ti.getWodedaan()).contains("C")) {
                    rl_xuanxiang3.setBackgroundResource(R.drawable.four_ti_right);
                } else if (!StringUtil.getUIStr(ti.getDaan()).contains("C") && StringUtil.getUIStr(ti.getWodedaan()).contains("C")) {
                    rl_xuanxiang3.setBackgroundResource(R.drawable.four_ti_error);
                }

                if (StringUtil.getUIStr(ti.getDaan()).contains("D") && StringUtil.getUIStr(ti.getWodedaan()).contains("D")) {
                    rl_xuanxiang4.setBackgroundResource(R.drawable.four_ti_right);
                } else if (StringUtil.getUIStr(ti.getDaan()).contains("D") && !StringUtil.getUIStr(ti.getWodedaan()).contains("D")) {
                    rl_xuanxiang4.setBackgroundResource(R.drawable.four_ti_right);
                } else if (!StringUtil.getUIStr(ti.getDaan()).contains("D") && StringUtil.getUIStr(ti.getWodedaan()).contains("D")) {
                    rl_xuanxiang4.setBackgroundResource(R.drawable.four_ti_error);
                }

            }

        }
    }

    /**
     * 做题的时候，设置选项颜色
     *
     * @param xuanxiang
     */
    private void setXuanxiangYanse(String xuanxiang) {
        // Single choice stores the letter if none is set yet, then runs the full colouring and
        // reveals the answer at once.
        if (ti.getType() == 0 || ti.getType() == 2) {

            if (StringUtil.isEmpty(ti.getWodedaan())) {
                ti.setWodedaan(xuanxiang);
            }

            setDaanYanse();
            showDaan();

            //多选
        } else if (ti.getType() == 1) {

            if ("A".equals(xuanxiang)) {
                if (StringUtil.getUIStr(ti.getWodedaan()).contains("A")) {
                    if (StringUtil.getUIStr(ti.getDaan()).contains("A")) {
                        rl_xuanxiang1.setBackgroundResource(R.drawable.four_ti_right);
                    } else {
                        rl_xuanxiang1.setBackgroundResource(R.drawable.four_ti_error);
                    }
                } else {
                    rl_xuanxiang1.setBackgroundResource(R.drawable.four_grey);
                }
            }
            if ("B".equals(xuanxiang)) {
                if (StringUtil.getUIStr(ti.getWodedaan()).contains("B")) {
                    if (StringUtil.getUIStr(ti.getDaan()).contains("B")) {
                        rl_xuanxiang2.setBackgroundResource(R.drawable.four_ti_right);
                    } else {
                        rl_xuanxiang2.setBackgroundResource(R.drawable.four_ti_error);
                    }
                } else {
                    rl_xuanxiang2.setBackgroundResource(R.drawable.four_grey);
                }
            }
            if ("C".equals(xuanxiang)) {
                if (StringUtil.getUIStr(ti.getWodedaan()).contains("C")) {
                    if (StringUtil.getUIStr(ti.getDaan()).contains("C")) {
                        rl_xuanxiang3.setBackgroundResource(R.drawable.four_ti_right);
                    } else {
                        rl_xuanxiang3.setBackgroundResource(R.drawable.four_ti_error);
                    }
                } else {
                    rl_xuanxiang3.setBackgroundResource(R.drawable.four_grey);
                }
            }
            if ("D".equals(xuanxiang)) {
                if (StringUtil.getUIStr(ti.getWodedaan()).contains("D")) {
                    if (StringUtil.getUIStr(ti.getDaan()).contains("D")) {
                        rl_xuanxiang4.setBackgroundResource(R.drawable.four_ti_right);
                    } else {
                        rl_xuanxiang4.setBackgroundResource(R.drawable.four_ti_error);
                    }
                } else {
                    rl_xuanxiang4.setBackgroundResource(R.drawable.four_grey);
                }
            }
            // The answer is revealed automatically only when the selection equals the correct
            // answer after upper-casing and paixu. For example, with correct "AB", tapping A and
            // then B reveals it, while an incomplete selection waits for the bottom button.
            if (StringUtil.paixu(StringUtil.getUIStr(ti.getWodedaan()).toUpperCase()).equals(StringUtil.paixu(StringUtil.getUIStr(ti.getDaan()).toUpperCase()))) {//选择的是正确答案
                showDaan();
            }
        }

    }

    /**
     * Reacts only to the word favourite button. Its tag must hold the Integer row position into
     * cihuis, and the request is tagged "GUANLIANCIHUI" so netSuccess can match the reply.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ib_cihuishoucang) {
            int cihuipostion = (int) view.getTag();
            CihuiBean cihuiBean = cihuis.get(cihuipostion);
            showNetDialog();
            startNet(new BaseParams()
                            .addParams("userid", ProjectApp.getInstance().getUserBean().getUserid())
                            .addParams("token", ProjectApp.getInstance().getUserBean().getToken())
                            .addParams("cihuiid", cihuiBean.getCihuiid())//要收藏的对象id
                            .addParams("sfshoucang", !cihuiBean.isSfshoucang())
                            .createParams(), NetType.POST, RequestAddress.URL_CIHUISHOUCANG,
                    ShoucangDataBean.class, "GUANLIANCIHUI");
        }
    }

    /**
     * Events carry activitytag plus a question id, so only the fragment whose activitytag and
     * question id together match opens the drawing popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void zuotiBiaojiEvent(ZuotiBiaojiEvent myevent) {
        if (myevent.getActivitytag().equals(activitytag + ti.getTiid())) {

            if (popupSign == null) {
                View view = getLayoutInflater().inflate(R.layout.pop_sign, null);
                // The popup covers the size ProjectApp reports for the screen and slides in with
                // the bottom animation style.
                popupSign = new PopupWindow(view, ProjectApp.getInstance().getsWidth(), ProjectApp.getInstance().getsHeight());
                popupSign.setAnimationStyle(R.style.animation_Bottom_Dialog);

                SignatureView sv_sign = (SignatureView) view.findViewById(R.id.sv_sign);

                // The close button only dismisses the popup; the other three buttons call
                // SignatureView's chexiao, fanChexiao and clear on the same view.
                view.findViewById(R.id.rl_guanbi).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupSign.dismiss();
                    }
                });

                view.findViewById(R.id.rl_chexiao).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sv_sign.chexiao();
                    }
                });

                view.findViewById(R.id.rl_fanchexiao).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sv_sign.fanChexiao();
                    }
                });

                view.findViewById(R.id.rl_qingchu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sv_sign.clear();
                    }
                });

            }

            // Each matching event shows the same popup, anchored below rl_root. Nothing here
            // clears the view between showings.
            popupSign.showAsDropDown(rl_root, 0, 0);
        }
    }
}
