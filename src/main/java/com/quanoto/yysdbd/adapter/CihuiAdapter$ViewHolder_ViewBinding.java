package com.quanoto.yysdbd.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

/**
 * ButterKnife binding for the vocabulary row. The declared types must match the layout, otherwise
 * findRequiredViewAsType throws at bind.
 */
public class CihuiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CihuiAdapter.ViewHolder target;

  public CihuiAdapter$ViewHolder_ViewBinding(CihuiAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_cihuimingcheng = Utils.findRequiredViewAsType(source, R.id.tv_cihuimingcheng, "field 'tv_cihuimingcheng'", TextView.class);
    target.tv_kaochapinci = Utils.findRequiredViewAsType(source, R.id.tv_kaochapinci, "field 'tv_kaochapinci'", TextView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.tv_leixing = Utils.findRequiredViewAsType(source, R.id.tv_leixing, "field 'tv_leixing'", TextView.class);
    target.tv_shiyi = Utils.findRequiredViewAsType(source, R.id.tv_shiyi, "field 'tv_shiyi'", TextView.class);
    target.ib_cihuishoucang = Utils.findRequiredViewAsType(source, R.id.ib_cihuishoucang, "field 'ib_cihuishoucang'", ImageButton.class);
  }

  @Override
  public void unbind() {
    CihuiAdapter.ViewHolder target = this.target;
    // Unbinding more than once throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the holder outlive its row views without keeping them alive.
    target.tv_cihuimingcheng = null;
    target.tv_kaochapinci = null;
    target.ll_item = null;
    target.tv_leixing = null;
    target.tv_shiyi = null;
    target.ib_cihuishoucang = null;
  }
}
