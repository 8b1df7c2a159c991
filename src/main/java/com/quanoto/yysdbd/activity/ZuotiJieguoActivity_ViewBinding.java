/*
 * Connects the result screen's six display views to ZuotiJieguoActivity's fields and routes clicks
 * on the back, wrong-only and all-questions buttons to back, coutijiexi and quanbujiexi. Lookups
 * fail at bind time if an id is missing from the layout. unbind nulls those fields, removes the
 * three listeners, and throws if it is called a second time.
 */
package com.quanoto.yysdbd.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class ZuotiJieguoActivity_ViewBinding implements Unbinder {
  private ZuotiJieguoActivity target;

  /**
   * These three views are kept only so unbind can detach their click listeners.
   */
  private View backView;

  private View cuotijiexiView;

  private View quanbujiexiView;

  /**
   * Searches the whole window by starting from the decor view.
   */
  public ZuotiJieguoActivity_ViewBinding(ZuotiJieguoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZuotiJieguoActivity_ViewBinding(final ZuotiJieguoActivity target, View source) {
    this.target = target;

    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    // findRequiredViewAsType also checks the view's class, so a layout that uses a different
    // widget under rv_data fails here with the quoted name in the message.
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.tv_yongshi = Utils.findRequiredViewAsType(source, R.id.tv_yongshi, "field 'tv_yongshi'", TextView.class);
    target.tv_daduitishu = Utils.findRequiredViewAsType(source, R.id.tv_daduitishu, "field 'tv_daduitishu'", TextView.class);
    target.tv_zhengquelv = Utils.findRequiredViewAsType(source, R.id.tv_zhengquelv, "field 'tv_zhengquelv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The string names the activity method exactly as it is spelled there, coutijiexi.
    view = Utils.findRequiredView(source, R.id.tv_cuotijiexi, "method 'coutijiexi'");
    cuotijiexiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coutijiexi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quanbujiexi, "method 'quanbujiexi'");
    quanbujiexiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quanbujiexi();
      }
    });
  }

  @Override
  public void unbind() {
    ZuotiJieguoActivity target = this.target;
    // A repeated unbind throws instead of running on views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_middle = null;
    target.v_bar = null;
    target.rv_data = null;
    target.tv_yongshi = null;
    target.tv_daduitishu = null;
    target.tv_zhengquelv = null;

    // The anonymous listeners hold the activity, so they are removed before the references are
    // dropped.
    backView.setOnClickListener(null);
    backView = null;
    cuotijiexiView.setOnClickListener(null);
    cuotijiexiView = null;
    quanbujiexiView.setOnClickListener(null);
    quanbujiexiView = null;
  }
}
