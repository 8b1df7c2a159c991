/*
 * Binds CuotiDateActivity's four view fields and its back click to views under a root view, and
 * clears them in unbind. A missing id or a view of the wrong type makes the required lookups fail
 * while the binding is built. unbind may run only once. It nulls the fields and detaches the back
 * listener so the view no longer holds the activity.
 */
package com.quanoto.yysdbd.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CuotiDateActivity_ViewBinding implements Unbinder {
  private CuotiDateActivity target;

  /**
   * ib_back has no field on the activity, so this reference exists only to remove its listener
   * later.
   */
  private View ibBackView;

  public CuotiDateActivity_ViewBinding(CuotiDateActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CuotiDateActivity_ViewBinding(final CuotiDateActivity target, View source) {
    this.target = target;

    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.srl_data = Utils.findRequiredViewAsType(source, R.id.srl_data, "field 'srl_data'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    ibBackView = view;
    // A debouncing listener, so a fast double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    CuotiDateActivity target = this.target;
    // Throws on a second unbind, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_bar = null;
    target.tv_middle = null;
    target.rv_data = null;
    target.srl_data = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
