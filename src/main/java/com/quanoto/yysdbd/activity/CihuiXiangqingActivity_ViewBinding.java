/*
 * Binds CihuiXiangqingActivity's view fields and click handlers to views under a root view, and
 * reverses that in unbind. Each lookup goes through a Utils required-view helper, which fails with
 * the quoted description when an id is missing or its view has another type. The five clickable
 * views are stored here, and each gets a debounced listener that forwards to one method of the
 * target. unbind nulls the target's fields and removes those listeners, and it throws if called
 * twice.
 */
package com.quanoto.yysdbd.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class CihuiXiangqingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CihuiXiangqingActivity target;

  /**
   * Held separately from the target's field so its listener can still be removed during unbind.
   */
  private View tvZuotiView;

  /**
   * The activity has no field for iv_back, so only this binding references that view.
   */
  private View ivBackView;

  private View tvBijiView;

  private View tvCihuiduibiView;

  private View llShoucangView;

  public CihuiXiangqingActivity_ViewBinding(CihuiXiangqingActivity target) {
    // Searches from the window's decor view, so the activity's layout must be in place before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public CihuiXiangqingActivity_ViewBinding(final CihuiXiangqingActivity target, View source) {
    this.target = target;

    View view;
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.tv_shiyi = Utils.findRequiredViewAsType(source, R.id.tv_shiyi, "field 'tv_shiyi'", TextView.class);
    target.tv_liju = Utils.findRequiredViewAsType(source, R.id.tv_liju, "field 'tv_liju'", TextView.class);
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.iv_shoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
    target.rv_guanliancihui = Utils.findRequiredViewAsType(source, R.id.rv_guanliancihui, "field 'rv_guanliancihui'", RecyclerView.class);
    // The view is found once as a View because it serves both the tv_zuoti field and the zuoti
    // click, then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_zuoti, "field 'tv_zuoti' and method 'zuoti'");
    target.tv_zuoti = Utils.castView(view, R.id.tv_zuoti, "field 'tv_zuoti'", TextView.class);
    tvZuotiView = view;
    // ButterKnife's debouncing listener drops a click that comes too soon after another one, so a
    // rapid double tap starts zuoti only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zuoti();
      }
    });
    target.tv_duibishuliang = Utils.findRequiredViewAsType(source, R.id.tv_duibishuliang, "field 'tv_duibishuliang'", TextView.class);
    target.tv_bijishuliang = Utils.findRequiredViewAsType(source, R.id.tv_bijishuliang, "field 'tv_bijishuliang'", TextView.class);
    // Used only for the back click, so it is never cast or assigned on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_biji, "method 'biji'");
    tvBijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.biji();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cihuiduibi, "method 'cihuiduibi'");
    tvCihuiduibiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cihuiduibi();
      }
    });
    // The ll_shoucang row receives the click, while iv_shoucang above is only bound as a field.
    view = Utils.findRequiredView(source, R.id.ll_shoucang, "method 'shoucang'");
    llShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shoucang();
      }
    });
  }

  @Override
  public void unbind() {
    CihuiXiangqingActivity target = this.target;
    // A second unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before anything else is cleared.
    this.target = null;

    target.v_bar = null;
    target.tv_shiyi = null;
    target.tv_liju = null;
    target.tv_middle = null;
    target.iv_shoucang = null;
    target.rv_guanliancihui = null;
    target.tv_zuoti = null;
    target.tv_duibishuliang = null;
    target.tv_bijishuliang = null;

    // The anonymous listeners capture the activity, so removing them lets the views outlive it
    // without keeping it reachable.
    tvZuotiView.setOnClickListener(null);
    tvZuotiView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBijiView.setOnClickListener(null);
    tvBijiView = null;
    tvCihuiduibiView.setOnClickListener(null);
    tvCihuiduibiView = null;
    llShoucangView.setOnClickListener(null);
    llShoucangView = null;
  }
}
