/*
 * Assigns CihuiSousuoActivity's four annotated view fields from its layout and routes clicks on
 * ib_back and tv_search to back() and search(). The one-argument constructor searches the window's
 * decor view, so the content view must be in place first. unbind reverses every step and may be
 * called only once.
 */
package com.quanoto.yysdbd.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CihuiSousuoActivity_ViewBinding implements Unbinder {
  private CihuiSousuoActivity target;

  /**
   * Both clickable views are held so unbind can remove their listeners.
   */
  private View view7f0800c6;

  private View view7f08023e;

  public CihuiSousuoActivity_ViewBinding(CihuiSousuoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CihuiSousuoActivity_ViewBinding(final CihuiSousuoActivity target, View source) {
    this.target = target;

    View view;
    target.rv_search = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rv_search'", RecyclerView.class);
    target.srl_search = Utils.findRequiredViewAsType(source, R.id.srl_search, "field 'srl_search'", SmartRefreshLayout.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    view7f0800c6 = view;
    // Clicks pass through a debouncing listener before reaching the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
    view7f08023e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    CihuiSousuoActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_search = null;
    target.srl_search = null;
    target.v_bar = null;
    target.et_search = null;

    // Removing each listener drops its reference to the activity, and the held views are released.
    view7f0800c6.setOnClickListener(null);
    view7f0800c6 = null;
    view7f08023e.setOnClickListener(null);
    view7f08023e = null;
  }
}
