/*
 * Fills and clears the three view fields of TishoucangDateAdapter.ViewHolder. ButterKnife.bind in
 * that holder finds this class by the holder's binary name plus _ViewBinding.
 */
package com.quanoto.yysdbd.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class TishoucangDateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TishoucangDateAdapter.ViewHolder target;

  public TishoucangDateAdapter$ViewHolder_ViewBinding(TishoucangDateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_datestr = Utils.findRequiredViewAsType(source, R.id.tv_datestr, "field 'tv_datestr'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    // Each lookup throws if the id is missing from source or the view has another type, so ll_item
    // must be a LinearLayout in the item layout.
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TishoucangDateAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_datestr = null;
    target.tv_count = null;
    target.ll_item = null;
  }
}
