/*
 * Looks up the five views of a price option row by id into the holder's fields, and clears them on
 * unbind, which may be called once.
 */
package com.quanoto.yysdbd.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class JiageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JiageAdapter.ViewHolder target;

  /**
   * Each id must be present in the row layout with the matching view type, or construction throws
   * naming the field.
   */
  @UiThread
  public JiageAdapter$ViewHolder_ViewBinding(JiageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rl_xuanze = Utils.findRequiredViewAsType(source, R.id.rl_xuanze, "field 'rl_xuanze'", RelativeLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.rl_fufei = Utils.findRequiredViewAsType(source, R.id.rl_fufei, "field 'rl_fufei'", RelativeLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_youxiaoqi = Utils.findRequiredViewAsType(source, R.id.tv_youxiaoqi, "field 'tv_youxiaoqi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiageAdapter.ViewHolder target = this.target;
    // target is nulled first, so a repeat unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_xuanze = null;
    target.tv_remark = null;
    target.rl_fufei = null;
    target.tv_price = null;
    target.tv_youxiaoqi = null;
  }
}
