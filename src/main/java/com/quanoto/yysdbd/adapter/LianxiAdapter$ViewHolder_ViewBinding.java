/*
 * Fills the four view fields of a LianxiAdapter row holder from its item view, failing during
 * construction if an id is missing or has the wrong type. unbind nulls those fields again. No
 * click listeners are set here, because the holder attaches its own in its constructor.
 */
package com.quanoto.yysdbd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class LianxiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LianxiAdapter.ViewHolder target;

  public LianxiAdapter$ViewHolder_ViewBinding(LianxiAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_lianximingcheng = Utils.findRequiredViewAsType(source, R.id.tv_lianximingcheng, "field 'tv_lianximingcheng'", TextView.class);
    target.tv_shijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tv_shijian'", TextView.class);
    target.tv_jindu = Utils.findRequiredViewAsType(source, R.id.tv_jindu, "field 'tv_jindu'", TextView.class);
    target.iv_chose = Utils.findRequiredViewAsType(source, R.id.iv_chose, "field 'iv_chose'", ImageView.class);
  }

  @Override
  public void unbind() {
    LianxiAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_lianximingcheng = null;
    target.tv_shijian = null;
    target.tv_jindu = null;
    target.iv_chose = null;
  }
}
