/*
 * Fills and clears the four annotated TextView fields of ZihaoxuanzeDialog, following
 * ButterKnife's Unbinder contract.
 */
package com.quanoto.yysdbd.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class ZihaoxuanzeDialog_ViewBinding implements Unbinder {
  private ZihaoxuanzeDialog target;

  public ZihaoxuanzeDialog_ViewBinding(ZihaoxuanzeDialog target) {
    // Without an explicit source view, lookups run under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ZihaoxuanzeDialog_ViewBinding(ZihaoxuanzeDialog target, View source) {
    this.target = target;

    // Each lookup requires a view with the given id and of TextView type; the quoted field name
    // goes into the error ButterKnife raises when that requirement fails.
    target.tv_dahao = Utils.findRequiredViewAsType(source, R.id.tv_dahao, "field 'tv_dahao'", TextView.class);
    target.tv_zhonghao = Utils.findRequiredViewAsType(source, R.id.tv_zhonghao, "field 'tv_zhonghao'", TextView.class);
    target.tv_biaozhun = Utils.findRequiredViewAsType(source, R.id.tv_biaozhun, "field 'tv_biaozhun'", TextView.class);
    target.tv_quxiao = Utils.findRequiredViewAsType(source, R.id.tv_quxiao, "field 'tv_quxiao'", TextView.class);
  }

  @Override
  public void unbind() {
    ZihaoxuanzeDialog target = this.target;
    // A second unbind call fails fast, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dahao = null;
    target.tv_zhonghao = null;
    target.tv_biaozhun = null;
    target.tv_quxiao = null;
  }
}
