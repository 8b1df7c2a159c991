/*
 * Connects a KefuActivity to its layout. The constructor fills three view fields, then gives five
 * views debounced click listeners that call the activity's liaotian, joinQQGroup, back,
 * yonghuxieyi and yinsixieyi. unbind clears the fields and listeners, and it may run only once.
 */
package com.quanoto.yysdbd.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class KefuActivity_ViewBinding implements Unbinder {
  private KefuActivity target;

  /**
   * These five views are kept only so unbind can detach their listeners.
   */
  private View llLiaotianView;

  private View llQqqunView;

  private View ibBackView;

  private View tvYonghuxieyiView;

  private View tvYinsizhengceView;

  /**
   * Uses the decor view as the search root, so setContentView must already have run.
   */
  public KefuActivity_ViewBinding(KefuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KefuActivity_ViewBinding(final KefuActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent or the view is not of the
    // given type.
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.iv_qun = Utils.findRequiredViewAsType(source, R.id.iv_qun, "field 'iv_qun'", ImageView.class);
    // The debounced listener drops a click that arrives while an earlier debounced click is still
    // pending.
    view = Utils.findRequiredView(source, R.id.ll_liaotian, "method 'liaotian'");
    llLiaotianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liaotian();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qqqun, "method 'joinQQGroup'");
    llQqqunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinQQGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yonghuxieyi, "method 'yonghuxieyi'");
    tvYonghuxieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yonghuxieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsizhengce, "method 'yinsixieyi'");
    tvYinsizhengceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yinsixieyi();
      }
    });
  }

  @Override
  public void unbind() {
    KefuActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails here instead of dereferencing
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_middle = null;
    target.v_bar = null;
    target.iv_qun = null;

    // The listeners capture target, so removing them releases the activity from these views.
    llLiaotianView.setOnClickListener(null);
    llLiaotianView = null;
    llQqqunView.setOnClickListener(null);
    llQqqunView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvYonghuxieyiView.setOnClickListener(null);
    tvYonghuxieyiView = null;
    tvYinsizhengceView.setOnClickListener(null);
    tvYinsizhengceView = null;
  }
}
