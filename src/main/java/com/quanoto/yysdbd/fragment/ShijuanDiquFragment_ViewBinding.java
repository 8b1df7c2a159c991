/*
 * Connects ShijuanDiquFragment to its inflated layout by looking up v_bar, rv_diqu, vp_data,
 * iv_typeicon and tv_typename by id. ll_shijuantype gets no field, only a debouncing click
 * listener that calls shijuanType. unbind clears every field and that listener, and calling it
 * twice throws IllegalStateException.
 */
package com.quanoto.yysdbd.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class ShijuanDiquFragment_ViewBinding implements Unbinder {
  private ShijuanDiquFragment target;

  /**
   * Held only so unbind can take the click listener off the same view.
   */
  private View llShijuantypeView;

  public ShijuanDiquFragment_ViewBinding(final ShijuanDiquFragment target, View source) {
    this.target = target;

    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.rv_diqu = Utils.findRequiredViewAsType(source, R.id.rv_diqu, "field 'rv_diqu'", RecyclerView.class);
    target.vp_data = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vp_data'", ViewPager.class);
    target.iv_typeicon = Utils.findRequiredViewAsType(source, R.id.iv_typeicon, "field 'iv_typeicon'", ImageView.class);
    target.tv_typename = Utils.findRequiredViewAsType(source, R.id.tv_typename, "field 'tv_typename'", TextView.class);
    View view;
    // This view is looked up just to attach the click handler; the fragment keeps no reference to
    // it.
    view = Utils.findRequiredView(source, R.id.ll_shijuantype, "method 'shijuanType'");
    llShijuantypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shijuanType();
      }
    });
  }

  @Override
  public void unbind() {
    ShijuanDiquFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_bar = null;
    target.rv_diqu = null;
    target.vp_data = null;
    target.iv_typeicon = null;
    target.tv_typename = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into a
    // fragment whose bindings are cleared.
    llShijuantypeView.setOnClickListener(null);
    llShijuantypeView = null;
  }
}
