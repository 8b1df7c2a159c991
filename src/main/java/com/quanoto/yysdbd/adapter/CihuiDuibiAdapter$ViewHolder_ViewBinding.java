/*
 * Binds the six views of a CihuiDuibiAdapter row holder, including the iv_chose image, to views
 * found by id in the row. It throws an exception naming the field if an id is missing or a view
 * has another type. unbind() sets them all back to null and throws if called again.
 */
package com.quanoto.yysdbd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class CihuiDuibiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CihuiDuibiAdapter.ViewHolder target;

  public CihuiDuibiAdapter$ViewHolder_ViewBinding(CihuiDuibiAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Binding stops at the first failed lookup, which leaves the later fields unset.
    target.tv_cihuimingcheng = Utils.findRequiredViewAsType(source, R.id.tv_cihuimingcheng, "field 'tv_cihuimingcheng'", TextView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    target.tv_leixing = Utils.findRequiredViewAsType(source, R.id.tv_leixing, "field 'tv_leixing'", TextView.class);
    target.tv_shiyi = Utils.findRequiredViewAsType(source, R.id.tv_shiyi, "field 'tv_shiyi'", TextView.class);
    target.tv_zaoju = Utils.findRequiredViewAsType(source, R.id.tv_zaoju, "field 'tv_zaoju'", TextView.class);
    target.iv_chose = Utils.findRequiredViewAsType(source, R.id.iv_chose, "field 'iv_chose'", ImageView.class);
  }

  @Override
  public void unbind() {
    CihuiDuibiAdapter.ViewHolder target = this.target;
    // target is set to null before the fields are cleared, so this check catches a repeated
    // unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cihuimingcheng = null;
    target.rl_item = null;
    target.tv_leixing = null;
    target.tv_shiyi = null;
    target.tv_zaoju = null;
    target.iv_chose = null;
  }
}
