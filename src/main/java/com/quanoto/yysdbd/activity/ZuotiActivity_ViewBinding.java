/*
 * Connects the views of a ZuotiActivity's layout to that activity's fields and sends clicks on
 * four buttons to its changliang, datika, back and biaoji methods, following ButterKnife's
 * Unbinder contract. The constructor does every lookup at once, so it must run after the
 * activity's content view is set. unbind then nulls each field the constructor assigned and
 * detaches the four listeners. unbind can be called only once.
 */
package com.quanoto.yysdbd.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class ZuotiActivity_ViewBinding implements Unbinder {
  private ZuotiActivity target;

  /**
   * The four clickable views are kept here only so unbind can remove their listeners later; the
   * target's own fields are nulled separately.
   */
  private View changliangView;

  private View datikaView;

  private View backView;

  private View biaojiView;

  /**
   * Uses the window's decor view as the search root, so any id anywhere in the activity's window
   * can be found.
   */
  public ZuotiActivity_ViewBinding(ZuotiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZuotiActivity_ViewBinding(final ZuotiActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, and the quoted text is used in
    // that error message, so a layout missing any of these views fails at bind time rather than
    // later with a null field.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.vp_data = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vp_data'", ViewPager.class);
    target.tv_tishuliang = Utils.findRequiredViewAsType(source, R.id.tv_tishuliang, "field 'tv_tishuliang'", TextView.class);
    target.tv_jindu = Utils.findRequiredViewAsType(source, R.id.tv_jindu, "field 'tv_jindu'", TextView.class);
    target.v_jindu = Utils.findRequiredView(source, R.id.v_jindu, "field 'v_jindu'");
    target.tv_jishi = Utils.findRequiredViewAsType(source, R.id.tv_jishi, "field 'tv_jishi'", TextView.class);
    target.ll_tijindu = Utils.findRequiredViewAsType(source, R.id.ll_tijindu, "field 'll_tijindu'", LinearLayout.class);
    View view;
    // A single lookup serves both the field and the click handler; castView checks that the view
    // really is an ImageButton before it is stored.
    view = Utils.findRequiredView(source, R.id.ib_changliang, "field 'ib_changliang' and method 'changliang'");
    target.ib_changliang = Utils.castView(view, R.id.ib_changliang, "field 'ib_changliang'", ImageButton.class);
    changliangView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not call
    // changliang twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changliang();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_datika, "field 'ib_datika' and method 'datika'");
    target.ib_datika = Utils.castView(view, R.id.ib_datika, "field 'ib_datika'", ImageButton.class);
    datikaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.datika();
      }
    });
    // ib_back and ib_biaoji get only a click handler, with no field on the activity, which is why
    // the error text names just the method.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_biaoji, "method 'biaoji'");
    biaojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.biaoji();
      }
    });
  }

  @Override
  public void unbind() {
    ZuotiActivity target = this.target;
    // A second unbind fails loudly instead of silently touching views that have already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before anything else, so the check above catches any later
    // call.
    this.target = null;

    target.v_bar = null;
    target.tv_middle = null;
    target.vp_data = null;
    target.tv_tishuliang = null;
    target.tv_jindu = null;
    target.v_jindu = null;
    target.tv_jishi = null;
    target.ll_tijindu = null;
    target.ib_changliang = null;
    target.ib_datika = null;

    // The anonymous listeners capture the activity, so removing them keeps the views from holding
    // the activity after unbinding.
    changliangView.setOnClickListener(null);
    changliangView = null;
    datikaView.setOnClickListener(null);
    datikaView = null;
    backView.setOnClickListener(null);
    backView = null;
    biaojiView.setOnClickListener(null);
    biaojiView = null;
  }
}
