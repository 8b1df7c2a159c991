/*
 * Looks up the five views of a first-level item row by id and stores them in the ViewHolder's
 * fields, then clears them again on unbind. The constructor fails fast if any view is missing or
 * of the wrong type. Unbind may run only once, because it nulls its own target reference before
 * clearing the fields.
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

public class YijifenleiShouyeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the holder; it is null after unbind, which is how a second
   * unbind is detected and rejected.
   */
  private YijifenleiShouyeAdapter.ViewHolder target;

  public YijifenleiShouyeAdapter$ViewHolder_ViewBinding(YijifenleiShouyeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rv_erjifenlei = Utils.findRequiredViewAsType(source, R.id.rv_erjifenlei, "field 'rv_erjifenlei'", RecyclerView.class);
    target.tv_timushu = Utils.findRequiredViewAsType(source, R.id.tv_timushu, "field 'tv_timushu'", TextView.class);
    target.iv_open = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'iv_open'", ImageView.class);
    target.rl_open_yiji = Utils.findRequiredViewAsType(source, R.id.rl_open_yiji, "field 'rl_open_yiji'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    YijifenleiShouyeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.rv_erjifenlei = null;
    target.tv_timushu = null;
    target.iv_open = null;
    target.rl_open_yiji = null;
  }
}
