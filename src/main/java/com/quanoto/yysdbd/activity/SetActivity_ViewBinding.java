/*
 * Binds SetActivity to its layout via ButterKnife. The constructor stores three view fields on the
 * activity and attaches seven debounced click listeners, each forwarding to one of the activity's
 * @OnClick methods. Each clicked view is kept in a field so unbind can detach its listener. The
 * single-argument constructor uses the window's decor view, so the content view must already be
 * set. After unbind the activity's view fields are null, and a second unbind throws
 * IllegalStateException.
 */
package com.quanoto.yysdbd.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View view2131231000;

  private View view2131231105;

  private View view2131231091;

  private View view2131231085;

  private View view2131231090;

  private View view2131231087;

  private View view2131231123;

  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup uses findRequiredView, which throws with the field or method named in its
   * description if the id is absent. The layout must therefore contain all ten ids.
   */
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.tv_yonghuid = Utils.findRequiredViewAsType(source, R.id.tv_yonghuid, "field 'tv_yonghuid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    view2131231000 = view;
    // Debounced so that rapid repeated taps run back() once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qingchuhuancun, "method 'qingchuhuancun'");
    view2131231105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qingchuhuancun();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gerenxinxishoujiqingdan, "method 'gerenxinxishoujiqingdan'");
    view2131231091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gerenxinxishoujiqingdan();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_disanfangxinxigongxiangqingdan, "method 'disanfangxinxishoujiqingdan'");
    view2131231085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.disanfangxinxishoujiqingdan();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fuzhiid, "method 'fuzhiid'");
    view2131231090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fuzhiid();
      }
    });
    // tuichu and zhuxiao both reuse the activity's single confirmation dialog, so whichever ran
    // last owns its listener.
    view = Utils.findRequiredView(source, R.id.rl_exit, "method 'tuichu'");
    view2131231087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tuichu();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhuxiao, "method 'zhuxiao'");
    view2131231123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhuxiao();
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before the field is nulled, so the activity's view fields below
    // can still be cleared through it.
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_bar = null;
    target.tv_middle = null;
    target.tv_yonghuid = null;

    // Removing each listener drops the anonymous class that captured the final target, so the
    // views no longer reach the activity.
    view2131231000.setOnClickListener(null);
    view2131231000 = null;
    view2131231105.setOnClickListener(null);
    view2131231105 = null;
    view2131231091.setOnClickListener(null);
    view2131231091 = null;
    view2131231085.setOnClickListener(null);
    view2131231085 = null;
    view2131231090.setOnClickListener(null);
    view2131231090 = null;
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
    view2131231123.setOnClickListener(null);
    view2131231123 = null;
  }
}
