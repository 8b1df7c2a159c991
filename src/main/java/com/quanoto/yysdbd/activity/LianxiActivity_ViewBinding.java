/*
 * Connects a LianxiActivity to its layout. The constructor fills seven view fields and attaches
 * debounced click listeners to four views, which call setStatue, zhuanxiangLianxi, shijuanLianxi
 * and back. tv_right is both a field and a click target. unbind clears the fields and listeners,
 * and a second call throws.
 */
package com.quanoto.yysdbd.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class LianxiActivity_ViewBinding implements Unbinder {
  private LianxiActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View tvRightView;

  private View rlZhuanxiangView;

  private View rlShijuanView;

  private View ibBackView;

  /**
   * The decor view is the search root, so the layout must be set before this constructor runs.
   */
  public LianxiActivity_ViewBinding(LianxiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LianxiActivity_ViewBinding(final LianxiActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws here with the quoted field name in its message.
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.tv_zhuanxiang = Utils.findRequiredViewAsType(source, R.id.tv_zhuanxiang, "field 'tv_zhuanxiang'", TextView.class);
    target.v_icon_zhuanxiang = Utils.findRequiredView(source, R.id.v_icon_zhuanxiang, "field 'v_icon_zhuanxiang'");
    target.tv_shijuan = Utils.findRequiredViewAsType(source, R.id.tv_shijuan, "field 'tv_shijuan'", TextView.class);
    target.v_icon_shijuan = Utils.findRequiredView(source, R.id.v_icon_shijuan, "field 'v_icon_shijuan'");
    target.vp_data = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vp_data'", ViewPager.class);
    // One lookup serves both the field and the click handler. castView checks that the view is a
    // TextView, and the same view is stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'setStatue'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // Debounced, so a quick double tap toggles the edit mode only once instead of flipping it
    // back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStatue();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhuanxiang, "method 'zhuanxiangLianxi'");
    rlZhuanxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhuanxiangLianxi();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shijuan, "method 'shijuanLianxi'");
    rlShijuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shijuanLianxi();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    LianxiActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_bar = null;
    target.tv_zhuanxiang = null;
    target.v_icon_zhuanxiang = null;
    target.tv_shijuan = null;
    target.v_icon_shijuan = null;
    target.vp_data = null;
    target.tv_right = null;

    // Listeners are removed before the references are dropped, because each one captures target.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlZhuanxiangView.setOnClickListener(null);
    rlZhuanxiangView = null;
    rlShijuanView.setOnClickListener(null);
    rlShijuanView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
