/*
 * Fills the five view fields of a FenzuShouyeAdapter.ViewHolder from its item layout by id. The
 * name and count TextViews and the ImageButton are type-checked, while the two connector lines are
 * plain Views. unbind nulls the same five fields and the stored target. A second call throws
 * IllegalStateException because the target is already null.
 */
package com.quanoto.yysdbd.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class FenzuShouyeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FenzuShouyeAdapter.ViewHolder target;

  public FenzuShouyeAdapter$ViewHolder_ViewBinding(FenzuShouyeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_timushu = Utils.findRequiredViewAsType(source, R.id.tv_timushu, "field 'tv_timushu'", TextView.class);
    target.ib_icon = Utils.findRequiredViewAsType(source, R.id.ib_icon, "field 'ib_icon'", ImageButton.class);
    // These two lookups only require that the ids exist, since the target fields are typed as
    // View.
    target.v_icon_line1 = Utils.findRequiredView(source, R.id.v_icon_line1, "field 'v_icon_line1'");
    target.v_icon_line2 = Utils.findRequiredView(source, R.id.v_icon_line2, "field 'v_icon_line2'");
  }

  @Override
  public void unbind() {
    FenzuShouyeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_timushu = null;
    target.ib_icon = null;
    target.v_icon_line1 = null;
    target.v_icon_line2 = null;
  }
}
