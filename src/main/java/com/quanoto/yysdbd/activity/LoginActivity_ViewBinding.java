/*
 * Connects LoginActivity's annotated fields to the views in its layout and routes each view's
 * clicks to the matching handler through debouncing listeners. The constructor does all lookups at
 * once, and unbind later releases everything it set. Each clickable view is kept in its own field
 * so that unbind can remove its listener.
 */
package com.quanoto.yysdbd.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each of these fields holds one clickable view from the constructor, so unbind can detach its
   * listener.
   */
  private View view2131231281;

  private View view2131231114;

  private View view2131231334;

  private View view2131231338;

  private View view2131231276;

  private View view2131231295;

  private View view2131230923;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, the activity window's decor view is searched, so every id must be
    // present in the layout that is set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the string names the field in that error.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // tv_sendcode is both a field and a click target, so it is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_sendcode, "field 'tv_sendcode' and method 'sendCode'");
    target.tv_sendcode = Utils.castView(view, R.id.tv_sendcode, "field 'tv_sendcode'", TextView.class);
    view2131231295 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    target.cb_xieyi = Utils.findRequiredViewAsType(source, R.id.cb_xieyi, "field 'cb_xieyi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'exit'");
    view2131230923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "method 'testlogin'");
    view2131231281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.testlogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wxlogin, "method 'wxlogin'");
    view2131231114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxlogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsixieyi, "method 'yinsixieyi'");
    view2131231334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yinsixieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yonghuxieyi, "method 'yonghuxieyi'");
    view2131231338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yonghuxieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'login'");
    view2131231276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call throws because the target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_bar = null;
    target.et_phone = null;
    target.et_code = null;
    target.tv_sendcode = null;
    target.cb_xieyi = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity.
    view2131231295.setOnClickListener(null);
    view2131231295 = null;
    view2131230923.setOnClickListener(null);
    view2131230923 = null;
    view2131231281.setOnClickListener(null);
    view2131231281 = null;
    view2131231114.setOnClickListener(null);
    view2131231114 = null;
    view2131231334.setOnClickListener(null);
    view2131231334 = null;
    view2131231338.setOnClickListener(null);
    view2131231338 = null;
    view2131231276.setOnClickListener(null);
    view2131231276 = null;
  }
}
