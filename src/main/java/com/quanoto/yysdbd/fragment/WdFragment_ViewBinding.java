/*
 * Attaches a WdFragment to its layout: the constructor fills six view fields and wires seven
 * clickable views so that a tap calls the matching fragment method, and unbind undoes both. Each
 * clickable view is stored in its own field only so that unbind can detach its listener; the field
 * names carry no other meaning in the code. The binding holds the fragment from construction until
 * unbind, and unbind may run only once.
 */
package com.quanoto.yysdbd.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class WdFragment_ViewBinding implements Unbinder {
  private WdFragment target;

  private View view7f080195;

  private View view7f080177;

  private View view7f080190;

  private View view7f0800d3;

  private View view7f080110;

  private View view7f08017b;

  private View view7f080252;

  public WdFragment_ViewBinding(final WdFragment target, View source) {
    this.target = target;

    View view;
    // A missing id throws at once, with the quoted text naming the field or method in the message,
    // so the layout must contain all thirteen ids.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_banben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tv_banben'", TextView.class);
    target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
    target.sw_sfchangliang = Utils.findRequiredViewAsType(source, R.id.sw_sfchangliang, "field 'sw_sfchangliang'", Switch.class);
    target.tv_zitidaxiao = Utils.findRequiredViewAsType(source, R.id.tv_zitidaxiao, "field 'tv_zitidaxiao'", TextView.class);
    // The one local variable is reused for each clickable view; storing it in a field before
    // moving on is what lets unbind reach it.
    view = Utils.findRequiredView(source, R.id.rl_zitidaxiao, "method 'zihaodaxiao'");
    view7f080195 = view;
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // a quick double tap does not open a screen or dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zihaodaxiao();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_huiyuanchongzhi, "method 'huiyuanchongzhi'");
    view7f080177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.huiyuanchongzhi();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yijianfankui, "method 'yijianfankui'");
    view7f080190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yijianfankui();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_set, "method 'shezhi'");
    view7f0800d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shezhi();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nickedit, "method 'nickEdit'");
    view7f080110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nickEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kefu, "method 'kefu'");
    view7f08017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kefu();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuichudenglu, "method 'tuichu'");
    view7f080252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tuichu();
      }
    });
  }

  @Override
  public void unbind() {
    WdFragment target = this.target;
    // Nulling target next makes a repeated unbind fail at this check instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_name = null;
    target.tv_banben = null;
    target.v_bar = null;
    target.sw_sfchangliang = null;
    target.tv_zitidaxiao = null;

    // Removing each listener stops taps on views that outlive the binding from reaching a fragment
    // whose fields are now null.
    view7f080195.setOnClickListener(null);
    view7f080195 = null;
    view7f080177.setOnClickListener(null);
    view7f080177 = null;
    view7f080190.setOnClickListener(null);
    view7f080190 = null;
    view7f0800d3.setOnClickListener(null);
    view7f0800d3 = null;
    view7f080110.setOnClickListener(null);
    view7f080110 = null;
    view7f08017b.setOnClickListener(null);
    view7f08017b = null;
    view7f080252.setOnClickListener(null);
    view7f080252 = null;
  }
}
