/*
 * Looks up the two text fields and two connector-line views of a SanjifenleiShouyeAdapter row
 * under its item view. It fails at once when an id is missing or a text view has another type.
 * unbind nulls them and throws if called twice. The line views are bound as plain Views, since the
 * adapter only switches their visibility.
 */
package com.quanoto.yysdbd.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class SanjifenleiShouyeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SanjifenleiShouyeAdapter.ViewHolder target;

  public SanjifenleiShouyeAdapter$ViewHolder_ViewBinding(SanjifenleiShouyeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_timushu = Utils.findRequiredViewAsType(source, R.id.tv_timushu, "field 'tv_timushu'", TextView.class);
    target.v_icon_line1 = Utils.findRequiredView(source, R.id.v_icon_line1, "field 'v_icon_line1'");
    target.v_icon_line2 = Utils.findRequiredView(source, R.id.v_icon_line2, "field 'v_icon_line2'");
  }

  @Override
  public void unbind() {
    SanjifenleiShouyeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding holds no holder reference once unbound.
    this.target = null;

    target.tv_name = null;
    target.tv_timushu = null;
    target.v_icon_line1 = null;
    target.v_icon_line2 = null;
  }
}
