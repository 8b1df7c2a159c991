/*
 * Binds the region-name text view and the selection underline view of a ShijuanDiquAdapter row
 * under its item view. It fails when an id is missing or the name view is not a TextView. unbind
 * nulls both fields and throws if called twice.
 */
package com.quanoto.yysdbd.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class ShijuanDiquAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShijuanDiquAdapter.ViewHolder target;

  public ShijuanDiquAdapter$ViewHolder_ViewBinding(ShijuanDiquAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_diquname = Utils.findRequiredViewAsType(source, R.id.tv_diquname, "field 'tv_diquname'", TextView.class);
    target.v_xuanzhong = Utils.findRequiredView(source, R.id.v_xuanzhong, "field 'v_xuanzhong'");
  }

  @Override
  public void unbind() {
    ShijuanDiquAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind is caught by the check above.
    this.target = null;

    target.tv_diquname = null;
    target.v_xuanzhong = null;
  }
}
