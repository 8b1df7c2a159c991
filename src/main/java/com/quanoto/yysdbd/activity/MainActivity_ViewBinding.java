/*
 * Connects MainActivity's annotated fields and click handlers to the views of its layout. The
 * constructor looks up each required view in the source view and stores it in the activity, then
 * attaches debounced click listeners that call shouye, wode and tiku. unbind reverses all of this,
 * and it can do so only once.
 */
package com.quanoto.yysdbd.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View shouyeView;
  private View wodeView;
  private View tikuView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs, or the required lookups throw.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.iv_wode = Utils.findRequiredViewAsType(source, R.id.iv_wode, "field 'iv_wode'", ImageView.class);
    target.tv_wode = Utils.findRequiredViewAsType(source, R.id.tv_wode, "field 'tv_wode'", TextView.class);
    target.iv_shouye = Utils.findRequiredViewAsType(source, R.id.iv_shouye, "field 'iv_shouye'", ImageView.class);
    target.tv_shouye = Utils.findRequiredViewAsType(source, R.id.tv_shouye, "field 'tv_shouye'", TextView.class);
    target.iv_tiku = Utils.findRequiredViewAsType(source, R.id.iv_tiku, "field 'iv_tiku'", ImageView.class);
    target.tv_tiku = Utils.findRequiredViewAsType(source, R.id.tv_tiku, "field 'tv_tiku'", TextView.class);
    // The clickable containers are kept in fields only so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.ll_shouye, "method 'shouye'");
    shouyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shouye();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wode, "method 'wode'");
    wodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wode();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tiku, "method 'tiku'");
    tikuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tiku();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_wode = null;
    target.tv_wode = null;
    target.iv_shouye = null;
    target.tv_shouye = null;
    target.iv_tiku = null;
    target.tv_tiku = null;

    shouyeView.setOnClickListener(null);
    shouyeView = null;
    wodeView.setOnClickListener(null);
    wodeView = null;
    tikuView.setOnClickListener(null);
    tikuView = null;
  }
}
