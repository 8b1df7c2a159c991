/*
 * Wires DatikaFragment's views from an inflated layout. It looks up rv_data and tv_jiaojuan, fails
 * if either is missing or has the wrong type, and routes tv_jiaojuan clicks to jiaojuan() through
 * a debouncing listener. unbind() undoes this once.
 */
package com.quanoto.yysdbd.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class DatikaFragment_ViewBinding implements Unbinder {
  private DatikaFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view7f080223;

  @UiThread
  public DatikaFragment_ViewBinding(final DatikaFragment target, View source) {
    this.target = target;

    View view;
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_jiaojuan, "field 'tv_jiaojuan' and method 'jiaojuan'");
    target.tv_jiaojuan = Utils.castView(view, R.id.tv_jiaojuan, "field 'tv_jiaojuan'", TextView.class);
    view7f080223 = view;
    // Clicks arrive through DebouncingOnClickListener and are forwarded to the fragment's
    // package-private jiaojuan method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jiaojuan();
      }
    });
  }

  @Override
  public void unbind() {
    DatikaFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_data = null;
    target.tv_jiaojuan = null;

    view7f080223.setOnClickListener(null);
    view7f080223 = null;
  }
}
