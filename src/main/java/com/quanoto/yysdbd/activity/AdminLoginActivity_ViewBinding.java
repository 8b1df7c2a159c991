/*
 * ButterKnife binding for AdminLoginActivity. The constructor finds the title, the status-bar
 * spacer and both input fields by id, and hooks the back and login buttons to back() and login();
 * unbind undoes all of it.
 */
package com.quanoto.yysdbd.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class AdminLoginActivity_ViewBinding implements Unbinder {
  private AdminLoginActivity target;

  private View view7f0800c6;

  private View view7f080060;

  public AdminLoginActivity_ViewBinding(AdminLoginActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AdminLoginActivity_ViewBinding(final AdminLoginActivity target, View source) {
    this.target = target;

    View view;
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.et_admin = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_admin'", EditText.class);
    target.et_passwrod = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_passwrod'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    view7f0800c6 = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after one that is already
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'login'");
    view7f080060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    AdminLoginActivity target = this.target;
    // A second unbind throws IllegalStateException; the clicked views are kept in fields only so
    // their listeners can be cleared here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_middle = null;
    target.v_bar = null;
    target.et_admin = null;
    target.et_passwrod = null;

    view7f0800c6.setOnClickListener(null);
    view7f0800c6 = null;
    view7f080060.setOnClickListener(null);
    view7f080060 = null;
  }
}
