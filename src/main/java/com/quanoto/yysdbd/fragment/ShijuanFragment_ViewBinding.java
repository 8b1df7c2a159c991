/*
 * Looks up the RecyclerView and SmartRefreshLayout by id in the inflated view and assigns them to
 * ShijuanFragment's package-private fields. unbind clears both fields and rejects a second call
 * with IllegalStateException.
 */
package com.quanoto.yysdbd.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShijuanFragment_ViewBinding implements Unbinder {
  private ShijuanFragment target;

  public ShijuanFragment_ViewBinding(ShijuanFragment target, View source) {
    this.target = target;

    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.srl_data = Utils.findRequiredViewAsType(source, R.id.srl_data, "field 'srl_data'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShijuanFragment target = this.target;
    // target is nulled on the first unbind, so any repeat call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
    target.srl_data = null;
  }
}
