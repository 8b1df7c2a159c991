/*
 * Attaches a ShouyeFragment to the views of its inflated layout. The constructor looks up six
 * views, stores them in the fragment's fields, and wires the search row so a tap calls sousuo. The
 * tapped view is kept in a field so that unbind can remove its listener later. unbind clears the
 * fields and the listener, and it may run only once per binding.
 */
package com.quanoto.yysdbd.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class ShouyeFragment_ViewBinding implements Unbinder {
  private ShouyeFragment target;

  private View view7f080185;

  public ShouyeFragment_ViewBinding(final ShouyeFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup throws if the layout has no view with that id; the quoted text only names the
    // field in that error.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
    target.rv_mokuai = Utils.findRequiredViewAsType(source, R.id.rv_mokuai, "field 'rv_mokuai'", RecyclerView.class);
    target.tv_shijuancount = Utils.findRequiredViewAsType(source, R.id.tv_shijuancount, "field 'tv_shijuancount'", TextView.class);
    target.tv_timucount = Utils.findRequiredViewAsType(source, R.id.tv_timucount, "field 'tv_timucount'", TextView.class);
    target.tv_ciyucount = Utils.findRequiredViewAsType(source, R.id.tv_ciyucount, "field 'tv_ciyucount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sousuo, "method 'sousuo'");
    view7f080185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sousuo();
      }
    });
  }

  @Override
  public void unbind() {
    ShouyeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call fail at the check above.
    this.target = null;

    target.v_bar = null;
    target.rv_type = null;
    target.rv_mokuai = null;
    target.tv_shijuancount = null;
    target.tv_timucount = null;
    target.tv_ciyucount = null;

    view7f080185.setOnClickListener(null);
    view7f080185 = null;
  }
}
