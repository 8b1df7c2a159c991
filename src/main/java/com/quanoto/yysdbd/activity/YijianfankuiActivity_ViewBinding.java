/*
 * Binds YijianfankuiActivity's input box, title text and status bar spacer, and routes taps on the
 * back button to exit() and on the confirm button to queren(). Both listeners are stored so unbind
 * can detach them, and unbind may run only once.
 */
package com.quanoto.yysdbd.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class YijianfankuiActivity_ViewBinding implements Unbinder {
  private YijianfankuiActivity target;

  private View ibBackView;

  private View btQuerenView;

  /**
   * Searches from the window's decor view, which requires the activity's content view to be set
   * already.
   */
  public YijianfankuiActivity_ViewBinding(YijianfankuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YijianfankuiActivity_ViewBinding(final YijianfankuiActivity target, View source) {
    this.target = target;

    target.et_callback = Utils.findRequiredViewAsType(source, R.id.et_callback, "field 'et_callback'", EditText.class);
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'exit'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_queren, "method 'queren'");
    btQuerenView = view;
    // Debouncing drops a second tap that arrives before the first is handled, so one quick double
    // tap sends only one feedback request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queren();
      }
    });
  }

  @Override
  public void unbind() {
    YijianfankuiActivity target = this.target;
    // After the first unbind target is null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_callback = null;
    target.tv_middle = null;
    target.v_bar = null;

    // Both stored click views have their listeners removed, so neither keeps the old activity
    // reachable.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    btQuerenView.setOnClickListener(null);
    btQuerenView = null;
  }
}
