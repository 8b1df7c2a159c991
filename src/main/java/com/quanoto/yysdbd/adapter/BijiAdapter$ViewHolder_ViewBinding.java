/*
 * Binds the three TextViews of a BijiAdapter row holder to views found by id in the row, and fails
 * if any view is missing or of another type; unbind() sets them back to null and throws if called
 * twice.
 */
package com.quanoto.yysdbd.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class BijiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BijiAdapter.ViewHolder target;

  public BijiAdapter$ViewHolder_ViewBinding(BijiAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_shijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tv_shijian'", TextView.class);
    target.tv_chakan = Utils.findRequiredViewAsType(source, R.id.tv_chakan, "field 'tv_chakan'", TextView.class);
  }

  @Override
  public void unbind() {
    BijiAdapter.ViewHolder target = this.target;
    // target is cleared first, so a repeated unbind() is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_shijian = null;
    target.tv_chakan = null;
  }
}
