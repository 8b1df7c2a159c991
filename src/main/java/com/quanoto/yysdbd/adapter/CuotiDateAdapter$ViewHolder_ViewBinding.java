/*
 * Connects a CuotiDateAdapter.ViewHolder to the views in its item layout. The constructor finds
 * three child views by id and stores them in the holder's fields. unbind clears those fields and
 * drops the target.
 */
package com.quanoto.yysdbd.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class CuotiDateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CuotiDateAdapter.ViewHolder target;

  public CuotiDateAdapter$ViewHolder_ViewBinding(CuotiDateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the item layout
    // must hold all three views.
    target.tv_datestr = Utils.findRequiredViewAsType(source, R.id.tv_datestr, "field 'tv_datestr'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CuotiDateAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_datestr = null;
    target.tv_count = null;
    target.ll_item = null;
  }
}
