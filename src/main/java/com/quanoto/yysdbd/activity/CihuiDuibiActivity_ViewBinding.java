/*
 * Connects CihuiDuibiActivity's fields and click handlers to views found by id in a root view,
 * which is the window's decor view by default. tv_right and tv_shanchu are stored as fields and
 * also routed to bianji and shanchu. ib_back is routed to back, and each handler uses a debouncing
 * listener. unbind clears the fields and listeners and throws if called twice.
 */
package com.quanoto.yysdbd.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class CihuiDuibiActivity_ViewBinding implements Unbinder {
  private CihuiDuibiActivity target;

  /**
   * The three clicked views are kept so unbind can remove their listeners.
   */
  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  @UiThread
  public CihuiDuibiActivity_ViewBinding(CihuiDuibiActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CihuiDuibiActivity_ViewBinding(final CihuiDuibiActivity target, View source) {
    this.target = target;

    View view;
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    // One lookup serves both the field and the click handler, and castView checks that the found
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'bianji'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewSource = view;
    // A tap that arrives before the previous one has been handled is dropped, so a quick double
    // tap cannot toggle the mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bianji();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shanchu, "field 'tv_shanchu' and method 'shanchu'");
    target.tv_shanchu = Utils.castView(view, R.id.tv_shanchu, "field 'tv_shanchu'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shanchu();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CihuiDuibiActivity target = this.target;
    // Clearing target below makes a repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its views after unbinding.
    target.v_bar = null;
    target.tv_middle = null;
    target.rv_data = null;
    target.tv_right = null;
    target.tv_shanchu = null;

    // Removing the listeners stops later taps from reaching a finished activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
