/*
 * Binds SplashActivity's countdown label both as the tv_daojishi field and as the click target for
 * goToPage, through one debounced listener. unbind detaches the listener, clears the field, and
 * throws if called twice.
 */
package com.quanoto.yysdbd.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View view2131231255;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both roles, and castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_daojishi, "field 'tv_daojishi' and method 'goToPage'");
    target.tv_daojishi = Utils.castView(view, R.id.tv_daojishi, "field 'tv_daojishi'", TextView.class);
    view2131231255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPage();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_daojishi = null;

    view2131231255.setOnClickListener(null);
    view2131231255 = null;
  }
}
