/*
 * Connects a ZuotiJiexiActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It also attaches click listeners to ib_datika,
 * ib_changliang and ib_back, which call datika(), changliang() and back() on the activity.
 * unbind() reverses this by clearing the fields and detaching the listeners, and it may run only
 * once per binding.
 */
package com.quanoto.yysdbd.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class ZuotiJiexiActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null here marks the binding as already cleared.
   */
  private ZuotiJiexiActivity target;

  /**
   * These three views are kept only so unbind() can detach their click listeners; ib_back has no
   * activity field, so backView is its only reference.
   */
  private View datikaView;
  private View changliangView;
  private View backView;

  public ZuotiJiexiActivity_ViewBinding(ZuotiJiexiActivity target) {
    // Searches the whole window from the decor view, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ZuotiJiexiActivity_ViewBinding(final ZuotiJiexiActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent, and the typed
    // form also throws if the view is not of the stated class.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.vp_data = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vp_data'", ViewPager.class);
    target.tv_tishuliang = Utils.findRequiredViewAsType(source, R.id.tv_tishuliang, "field 'tv_tishuliang'", TextView.class);
    target.tv_jindu = Utils.findRequiredViewAsType(source, R.id.tv_jindu, "field 'tv_jindu'", TextView.class);
    target.v_jindu = Utils.findRequiredView(source, R.id.v_jindu, "field 'v_jindu'");
    target.tv_jishi = Utils.findRequiredViewAsType(source, R.id.tv_jishi, "field 'tv_jishi'", TextView.class);
    target.rl_jishi = Utils.findRequiredViewAsType(source, R.id.rl_jishi, "field 'rl_jishi'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ib_datika, "field 'ib_datika' and method 'datika'");
    target.ib_datika = Utils.castView(view, R.id.ib_datika, "field 'ib_datika'", ImageButton.class);
    datikaView = view;
    // The listener is debounced, so a rapid repeat tap is dropped rather than calling datika()
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.datika();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_changliang, "field 'ib_changliang' and method 'changliang'");
    target.ib_changliang = Utils.castView(view, R.id.ib_changliang, "field 'ib_changliang'", ImageButton.class);
    changliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changliang();
      }
    });
    target.ll_tijindu = Utils.findRequiredViewAsType(source, R.id.ll_tijindu, "field 'll_tijindu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ZuotiJiexiActivity target = this.target;
    // A second unbind() call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_bar = null;
    target.tv_middle = null;
    target.vp_data = null;
    target.tv_tishuliang = null;
    target.tv_jindu = null;
    target.v_jindu = null;
    target.tv_jishi = null;
    target.rl_jishi = null;
    target.ib_datika = null;
    target.ib_changliang = null;
    target.ll_tijindu = null;

    // Removing the listeners stops the views from calling into an activity whose fields are
    // already cleared.
    datikaView.setOnClickListener(null);
    datikaView = null;
    changliangView.setOnClickListener(null);
    changliangView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
