/*
 * Wires a QingchuhuancunActivity to its layout through ButterKnife: the constructor looks up three
 * views into the activity's fields and attaches debounced click listeners that call qingchu and
 * back. Each clicked view is kept in its own field so unbind can detach it later. The one-argument
 * constructor binds against the window's decor view, so the content view must already be set when
 * it runs.
 */
package com.quanoto.yysdbd.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class QingchuhuancunActivity_ViewBinding implements Unbinder {
  private QingchuhuancunActivity target;

  private View view2131231106;

  private View view2131231000;

  public QingchuhuancunActivity_ViewBinding(QingchuhuancunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws, naming the field or method from its description string, if the id is
   * absent from source, so the layout must contain all five ids.
   */
  public QingchuhuancunActivity_ViewBinding(final QingchuhuancunActivity target, View source) {
    this.target = target;

    View view;
    target.tv_huancundaxiao = Utils.findRequiredViewAsType(source, R.id.tv_huancundaxiao, "field 'tv_huancundaxiao'", TextView.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qingchu, "method 'qingchu'");
    view2131231106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qingchu();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    view2131231000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    QingchuhuancunActivity target = this.target;
    // The first call nulls target, so a second unbind fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_huancundaxiao = null;
    target.v_bar = null;
    target.tv_middle = null;

    view2131231106.setOnClickListener(null);
    view2131231106 = null;
    view2131231000.setOnClickListener(null);
    view2131231000 = null;
  }
}
