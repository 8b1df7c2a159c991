/*
 * Connects a KaitongActivity to its layout. The constructor looks up seven required views and
 * stores them in the activity's fields. It then gives six more views a debounced click listener
 * each, which calls the matching method on the activity. It keeps those six views so that unbind
 * can later detach their listeners and clear every field it filled. Bind once, after the content
 * view exists, and unbind exactly once.
 */
package com.quanoto.yysdbd.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class KaitongActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private KaitongActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the activity has no field for it.
   */
  private View ibBackView;

  private View tvHuiyuanfuwuxieyiView;

  private View ibKefuView;

  private View tvJihuamoView;

  private View tvFuzhiyonghuidView;

  private View rlConfirmView;

  /**
   * Searches from the window's decor view, so every id must already be in the inflated layout when
   * this runs.
   */
  public KaitongActivity_ViewBinding(KaitongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KaitongActivity_ViewBinding(final KaitongActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with an exception whose message includes the quoted description, so
    // layout and field names must stay in step.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.rv_jiage = Utils.findRequiredViewAsType(source, R.id.rv_jiage, "field 'rv_jiage'", RecyclerView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_daoririqi = Utils.findRequiredViewAsType(source, R.id.tv_daoririqi, "field 'tv_daoririqi'", TextView.class);
    target.tv_huiyuanneirong = Utils.findRequiredViewAsType(source, R.id.tv_huiyuanneirong, "field 'tv_huiyuanneirong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    ibBackView = view;
    // The debouncing listener ignores a click that arrives before an earlier debounced click has
    // been handled, so a double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huiyuanfuwuxieyi, "method 'huiyuanfuwuxieyi'");
    tvHuiyuanfuwuxieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.huiyuanfuwuxieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_kefu, "method 'kefu'");
    ibKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kefu();
      }
    });
    // The id tv_jihuamo dispatches to the method jihuoma; the two names differ, so search for each
    // one separately when renaming.
    view = Utils.findRequiredView(source, R.id.tv_jihuamo, "method 'jihuoma'");
    tvJihuamoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jihuoma();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuzhiyonghuid, "method 'fuzhiid'");
    tvFuzhiyonghuidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fuzhiid();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_confirm, "method 'confirm'");
    rlConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    KaitongActivity target = this.target;
    // A second unbind ends up here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields keeps the views from outliving the binding through the
    // activity.
    target.v_bar = null;
    target.iv_head = null;
    target.tv_nickname = null;
    target.rv_jiage = null;
    target.tv_price = null;
    target.tv_daoririqi = null;
    target.tv_huiyuanneirong = null;

    // The anonymous listeners capture target, so they are removed before the view references are
    // dropped.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvHuiyuanfuwuxieyiView.setOnClickListener(null);
    tvHuiyuanfuwuxieyiView = null;
    ibKefuView.setOnClickListener(null);
    ibKefuView = null;
    tvJihuamoView.setOnClickListener(null);
    tvJihuamoView = null;
    tvFuzhiyonghuidView.setOnClickListener(null);
    tvFuzhiyonghuidView = null;
    rlConfirmView.setOnClickListener(null);
    rlConfirmView = null;
  }
}
