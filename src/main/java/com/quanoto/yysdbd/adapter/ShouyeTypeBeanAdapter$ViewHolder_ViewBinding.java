/*
 * Fills and clears the two view fields of ShouyeTypeBeanAdapter.ViewHolder. ButterKnife.bind in
 * that holder finds this class by the holder's binary name plus _ViewBinding.
 */
package com.quanoto.yysdbd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class ShouyeTypeBeanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShouyeTypeBeanAdapter.ViewHolder target;

  public ShouyeTypeBeanAdapter$ViewHolder_ViewBinding(ShouyeTypeBeanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id, or the view has another
    // type, so a layout without iv_icon fails when the holder is created.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ShouyeTypeBeanAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_name = null;
  }
}
