/*
 * Finds the seven child views of an ErjifenleiShouyeAdapter.ViewHolder's item layout by id and
 * assigns them to the holder's fields. The two connector views are taken as plain View; the other
 * five are checked against their declared widget types. unbind nulls all seven fields and the
 * target, and throws IllegalStateException if called again.
 */
package com.quanoto.yysdbd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class ErjifenleiShouyeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ErjifenleiShouyeAdapter.ViewHolder target;

  public ErjifenleiShouyeAdapter$ViewHolder_ViewBinding(ErjifenleiShouyeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rv_sanjifenlei = Utils.findRequiredViewAsType(source, R.id.rv_sanjifenlei, "field 'rv_sanjifenlei'", RecyclerView.class);
    target.tv_timushu = Utils.findRequiredViewAsType(source, R.id.tv_timushu, "field 'tv_timushu'", TextView.class);
    target.iv_open = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'iv_open'", ImageView.class);
    target.rl_open_erji = Utils.findRequiredViewAsType(source, R.id.rl_open_erji, "field 'rl_open_erji'", RelativeLayout.class);
    // findRequiredView only checks that the id is present; no type check is needed, since the
    // fields are declared as View.
    target.v_icon_line1 = Utils.findRequiredView(source, R.id.v_icon_line1, "field 'v_icon_line1'");
    target.v_icon_line2 = Utils.findRequiredView(source, R.id.v_icon_line2, "field 'v_icon_line2'");
  }

  @Override
  public void unbind() {
    ErjifenleiShouyeAdapter.ViewHolder target = this.target;
    // A null target marks a binding that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.rv_sanjifenlei = null;
    target.tv_timushu = null;
    target.iv_open = null;
    target.rl_open_erji = null;
    target.v_icon_line1 = null;
    target.v_icon_line2 = null;
  }
}
