/*
 * Connects LianxiFragment to its inflated layout by looking up rv_data, srl_data and tv_shanchu by
 * id, and sends tv_shanchu clicks to shanchu through a debouncing listener. unbind clears the
 * fields and the click listener, and calling it a second time throws IllegalStateException.
 */
package com.quanoto.yysdbd.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LianxiFragment_ViewBinding implements Unbinder {
  private LianxiFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View tvShanchuView;

  public LianxiFragment_ViewBinding(final LianxiFragment target, View source) {
    this.target = target;

    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.srl_data = Utils.findRequiredViewAsType(source, R.id.srl_data, "field 'srl_data'", SmartRefreshLayout.class);
    View view;
    // One lookup serves both the tv_shanchu field and the shanchu click handler.
    view = Utils.findRequiredView(source, R.id.tv_shanchu, "field 'tv_shanchu' and method 'shanchu'");
    target.tv_shanchu = Utils.castView(view, R.id.tv_shanchu, "field 'tv_shanchu'", TextView.class);
    tvShanchuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shanchu();
      }
    });
  }

  @Override
  public void unbind() {
    LianxiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
    target.srl_data = null;
    target.tv_shanchu = null;

    tvShanchuView.setOnClickListener(null);
    tvShanchuView = null;
  }
}
