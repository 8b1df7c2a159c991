/*
 * Connects NickNameEditActivity's fields and click handlers to its layout views. The constructor
 * finds the three required views and attaches debounced listeners for the save and back buttons.
 * unbind clears the fields and listeners, and it throws if called a second time.
 */
package com.quanoto.yysdbd.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class NickNameEditActivity_ViewBinding implements Unbinder {
  private NickNameEditActivity target;

  private View quedingView;
  private View backView;

  public NickNameEditActivity_ViewBinding(NickNameEditActivity target) {
    // Takes the window's decor view as the lookup root, so the content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NickNameEditActivity_ViewBinding(final NickNameEditActivity target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    // The tv_right button calls queding, and its view is kept so that unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'queding'");
    quedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.queding();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    NickNameEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.v_bar = null;
    target.tv_middle = null;

    quedingView.setOnClickListener(null);
    quedingView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
