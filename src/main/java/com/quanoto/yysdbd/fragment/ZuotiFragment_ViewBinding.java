/*
 * Binds the quiz screen's views from an inflated layout into a ZuotiFragment and wires nine click
 * targets to the fragment's handler methods through ButterKnife's Unbinder contract. The
 * constructor looks up each view by id and fails at once if any is missing or has the wrong type.
 * It stores the clicked views in its own fields so that unbind() can later detach their listeners.
 * unbind() must be called at most once, after the constructor, and it leaves both the fragment and
 * this object holding no view references.
 */
package com.quanoto.yysdbd.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class ZuotiFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses its null state to detect a second
   * call.
   */
  private ZuotiFragment target;

  /**
   * Holds the view whose listener calls xuanxiang1(), so unbind() can detach that listener; the
   * other *View fields below serve their own handlers the same way.
   */
  private View rlXuanxiang1View;

  private View rlXuanxiang2View;

  private View rlXuanxiang3View;

  private View rlXuanxiang4View;

  private View tvXiayibuView;

  private View ibJiantouView;

  private View ibZiliaojiantouView;

  private View rlBijiView;

  private View llShoucangView;

  /**
   * Must run after the layout holding every listed id is inflated into source. Otherwise
   * findRequiredView or findRequiredViewAsType throws, and the quoted field or method text names
   * the missing binding in the error.
   */
  public ZuotiFragment_ViewBinding(final ZuotiFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_xuanxiangzimu1 = Utils.findRequiredViewAsType(source, R.id.tv_xuanxiangzimu1, "field 'tv_xuanxiangzimu1'", TextView.class);
    target.tv_xuanxiangneirong1 = Utils.findRequiredViewAsType(source, R.id.tv_xuanxiangneirong1, "field 'tv_xuanxiangneirong1'", TextView.class);
    target.tv_xuanxiangzimu2 = Utils.findRequiredViewAsType(source, R.id.tv_xuanxiangzimu2, "field 'tv_xuanxiangzimu2'", TextView.class);
    target.tv_xuanxiangneirong2 = Utils.findRequiredViewAsType(source, R.id.tv_xuanxiangneirong2, "field 'tv_xuanxiangneirong2'", TextView.class);
    target.tv_xuanxiangzimu3 = Utils.findRequiredViewAsType(source, R.id.tv_xuanxiangzimu3, "field 'tv_xuanxiangzimu3'", TextView.class);
    target.tv_xuanxiangneirong3 = Utils.findRequiredViewAsType(source, R.id.tv_xuanxiangneirong3, "field 'tv_xuanxiangneirong3'", TextView.class);
    target.tv_xuanxiangzimu4 = Utils.findRequiredViewAsType(source, R.id.tv_xuanxiangzimu4, "field 'tv_xuanxiangzimu4'", TextView.class);
    target.tv_xuanxiangneirong4 = Utils.findRequiredViewAsType(source, R.id.tv_xuanxiangneirong4, "field 'tv_xuanxiangneirong4'", TextView.class);
    target.tv_zhengquedaan = Utils.findRequiredViewAsType(source, R.id.tv_zhengquedaan, "field 'tv_zhengquedaan'", TextView.class);
    target.tv_wodedaan = Utils.findRequiredViewAsType(source, R.id.tv_wodedaan, "field 'tv_wodedaan'", TextView.class);
    target.ll_daan = Utils.findRequiredViewAsType(source, R.id.ll_daan, "field 'll_daan'", LinearLayout.class);
    // Click-bound views take two steps: a generic lookup whose message names both the field and
    // the handler, then castView, which checks the type separately. A layout element of the wrong
    // class therefore fails with a message about the field rather than a ClassCastException.
    view = Utils.findRequiredView(source, R.id.rl_xuanxiang1, "field 'rl_xuanxiang1' and method 'xuanxiang1'");
    target.rl_xuanxiang1 = Utils.castView(view, R.id.rl_xuanxiang1, "field 'rl_xuanxiang1'", RelativeLayout.class);
    rlXuanxiang1View = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a fast double tap on an option calls xuanxiang1() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuanxiang1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xuanxiang2, "field 'rl_xuanxiang2' and method 'xuanxiang2'");
    target.rl_xuanxiang2 = Utils.castView(view, R.id.rl_xuanxiang2, "field 'rl_xuanxiang2'", RelativeLayout.class);
    rlXuanxiang2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuanxiang2();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xuanxiang3, "field 'rl_xuanxiang3' and method 'xuanxiang3'");
    target.rl_xuanxiang3 = Utils.castView(view, R.id.rl_xuanxiang3, "field 'rl_xuanxiang3'", RelativeLayout.class);
    rlXuanxiang3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuanxiang3();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xuanxiang4, "field 'rl_xuanxiang4' and method 'xuanxiang4'");
    target.rl_xuanxiang4 = Utils.castView(view, R.id.rl_xuanxiang4, "field 'rl_xuanxiang4'", RelativeLayout.class);
    rlXuanxiang4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuanxiang4();
      }
    });
    target.tv_jiexi = Utils.findRequiredViewAsType(source, R.id.tv_jiexi, "field 'tv_jiexi'", TextView.class);
    // tv_xiayibu is both exposed to the fragment and clickable, so the same two-step lookup
    // applies as for the answer options.
    view = Utils.findRequiredView(source, R.id.tv_xiayibu, "field 'tv_xiayibu' and method 'xiayibu'");
    target.tv_xiayibu = Utils.castView(view, R.id.tv_xiayibu, "field 'tv_xiayibu'", TextView.class);
    tvXiayibuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xiayibu();
      }
    });
    target.iv_shoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
    target.tv_shijuanmingcheng = Utils.findRequiredViewAsType(source, R.id.tv_shijuanmingcheng, "field 'tv_shijuanmingcheng'", TextView.class);
    target.rv_cihui = Utils.findRequiredViewAsType(source, R.id.rv_cihui, "field 'rv_cihui'", RecyclerView.class);
    target.rl_guanliancihui = Utils.findRequiredViewAsType(source, R.id.rl_guanliancihui, "field 'rl_guanliancihui'", RelativeLayout.class);
    // ib_jiantou's click goes to cihuixianshi(), so the handler name does not follow the field
    // name; rename both ends together.
    view = Utils.findRequiredView(source, R.id.ib_jiantou, "field 'ib_jiantou' and method 'cihuixianshi'");
    target.ib_jiantou = Utils.castView(view, R.id.ib_jiantou, "field 'ib_jiantou'", ImageButton.class);
    ibJiantouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cihuixianshi();
      }
    });
    target.ll_ziliao = Utils.findRequiredViewAsType(source, R.id.ll_ziliao, "field 'll_ziliao'", LinearLayout.class);
    target.tv_ziliao = Utils.findRequiredViewAsType(source, R.id.tv_ziliao, "field 'tv_ziliao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_ziliaojiantou, "field 'ib_ziliaojiantou' and method 'ziliaoxianshi'");
    target.ib_ziliaojiantou = Utils.castView(view, R.id.ib_ziliaojiantou, "field 'ib_ziliaojiantou'", ImageButton.class);
    ibZiliaojiantouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ziliaoxianshi();
      }
    });
    target.tv_bijishuliang = Utils.findRequiredViewAsType(source, R.id.tv_bijishuliang, "field 'tv_bijishuliang'", TextView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    // rl_biji has no fragment field, only a click handler. The reference kept here is the only one
    // this binding holds, and the lookup message mentions the method alone.
    view = Utils.findRequiredView(source, R.id.rl_biji, "method 'biji'");
    rlBijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.biji();
      }
    });
    // ll_shoucang is bound the same way as rl_biji. iv_shoucang is a separate field, so a tap
    // anywhere in this container reaches shoucang().
    view = Utils.findRequiredView(source, R.id.ll_shoucang, "method 'shoucang'");
    llShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shoucang();
      }
    });
  }

  @Override
  public void unbind() {
    ZuotiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor assigned, so the fragment stops referencing the old
    // view hierarchy. A field added to the constructor needs a matching line here.
    target.tv_title = null;
    target.tv_xuanxiangzimu1 = null;
    target.tv_xuanxiangneirong1 = null;
    target.tv_xuanxiangzimu2 = null;
    target.tv_xuanxiangneirong2 = null;
    target.tv_xuanxiangzimu3 = null;
    target.tv_xuanxiangneirong3 = null;
    target.tv_xuanxiangzimu4 = null;
    target.tv_xuanxiangneirong4 = null;
    target.tv_zhengquedaan = null;
    target.tv_wodedaan = null;
    target.ll_daan = null;
    target.rl_xuanxiang1 = null;
    target.rl_xuanxiang2 = null;
    target.rl_xuanxiang3 = null;
    target.rl_xuanxiang4 = null;
    target.tv_jiexi = null;
    target.tv_xiayibu = null;
    target.iv_shoucang = null;
    target.tv_shijuanmingcheng = null;
    target.rv_cihui = null;
    target.rl_guanliancihui = null;
    target.ib_jiantou = null;
    target.ll_ziliao = null;
    target.tv_ziliao = null;
    target.ib_ziliaojiantou = null;
    target.tv_bijishuliang = null;
    target.rl_root = null;

    // Each listener is an anonymous class that captured target, so the view would keep the
    // fragment reachable until its listener is set to null. Every view stored in the constructor
    // must be released here, or a NullPointerException or leak follows.
    rlXuanxiang1View.setOnClickListener(null);
    rlXuanxiang1View = null;
    rlXuanxiang2View.setOnClickListener(null);
    rlXuanxiang2View = null;
    rlXuanxiang3View.setOnClickListener(null);
    rlXuanxiang3View = null;
    rlXuanxiang4View.setOnClickListener(null);
    rlXuanxiang4View = null;
    tvXiayibuView.setOnClickListener(null);
    tvXiayibuView = null;
    ibJiantouView.setOnClickListener(null);
    ibJiantouView = null;
    ibZiliaojiantouView.setOnClickListener(null);
    ibZiliaojiantouView = null;
    rlBijiView.setOnClickListener(null);
    rlBijiView = null;
    llShoucangView.setOnClickListener(null);
    llShoucangView = null;
  }
}
