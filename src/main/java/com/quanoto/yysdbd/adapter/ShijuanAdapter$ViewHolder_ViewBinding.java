/*
 * Finds the name and question-count text views of a ShijuanAdapter row under its item view,
 * failing while binding if either id is missing or is not a TextView. unbind nulls both and throws
 * if run a second time.
 */
package com.quanoto.yysdbd.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class ShijuanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShijuanAdapter.ViewHolder target;

  public ShijuanAdapter$ViewHolder_ViewBinding(ShijuanAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_mingcheng = Utils.findRequiredViewAsType(source, R.id.tv_mingcheng, "field 'tv_mingcheng'", TextView.class);
    target.tv_tishu = Utils.findRequiredViewAsType(source, R.id.tv_tishu, "field 'tv_tishu'", TextView.class);
  }

  @Override
  public void unbind() {
    ShijuanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first; a repeated unbind finds null and throws above.
    this.target = null;

    target.tv_mingcheng = null;
    target.tv_tishu = null;
  }
}
