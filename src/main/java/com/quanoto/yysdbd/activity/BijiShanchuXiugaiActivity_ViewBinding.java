/*
 * Connects BijiShanchuXiugaiActivity's fields and click handlers to views found by id in a root
 * view, which is the window's decor view by default. The constructor fills v_bar, tv_middle and
 * et_content. It also routes taps on tv_xiugai, tv_shanchu and ib_back to xiugai, shanchu and back
 * through debouncing listeners. unbind undoes all of this and may run only once.
 */
package com.quanoto.yysdbd.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class BijiShanchuXiugaiActivity_ViewBinding implements Unbinder {
  private BijiShanchuXiugaiActivity target;

  /**
   * The three clicked views are kept so unbind can detach their listeners.
   */
  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  @UiThread
  public BijiShanchuXiugaiActivity_ViewBinding(BijiShanchuXiugaiActivity target) {
    // The decor view is the search root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BijiShanchuXiugaiActivity_ViewBinding(final BijiShanchuXiugaiActivity target,
      View source) {
    this.target = target;

    View view;
    // Every id looked up here must exist in the layout returned by setContentView.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_xiugai, "method 'xiugai'");
    viewSource = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap does not send two edit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xiugai();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shanchu, "method 'shanchu'");
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shanchu();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BijiShanchuXiugaiActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its views after unbinding.
    target.v_bar = null;
    target.tv_middle = null;
    target.et_content = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
