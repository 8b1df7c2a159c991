/*
 * Looks up GaopincihuiFragment's rv_data and srl_data in the inflated layout, failing if either is
 * missing or has the wrong type, and clears both fields on unbind.
 */
package com.quanoto.yysdbd.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GaopincihuiFragment_ViewBinding implements Unbinder {
  private GaopincihuiFragment target;

  @UiThread
  public GaopincihuiFragment_ViewBinding(GaopincihuiFragment target, View source) {
    this.target = target;

    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.srl_data = Utils.findRequiredViewAsType(source, R.id.srl_data, "field 'srl_data'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GaopincihuiFragment target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
    target.srl_data = null;
  }
}
