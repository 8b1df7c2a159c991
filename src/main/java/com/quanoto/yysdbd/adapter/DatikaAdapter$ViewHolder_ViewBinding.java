/*
 * Binds DatikaAdapter.ViewHolder's only view field, tv_xuhao, from the item layout by id. unbind
 * nulls that field and the target; calling it twice throws IllegalStateException.
 */
package com.quanoto.yysdbd.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class DatikaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DatikaAdapter.ViewHolder target;

  public DatikaAdapter$ViewHolder_ViewBinding(DatikaAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_xuhao = Utils.findRequiredViewAsType(source, R.id.tv_xuhao, "field 'tv_xuhao'", TextView.class);
  }

  @Override
  public void unbind() {
    DatikaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_xuhao = null;
  }
}
