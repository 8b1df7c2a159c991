/*
 * Looks up the seven child views of a word-list row by resource id and stores them in the row
 * holder's fields. unbind clears them again and can be called only once.
 */
package com.quanoto.yysdbd.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class GaopincihuiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GaopincihuiAdapter.ViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the row layout lacks that id or the view
   * has another type, so the layout must contain all seven ids with these types.
   */
  @UiThread
  public GaopincihuiAdapter$ViewHolder_ViewBinding(GaopincihuiAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_cihuimingcheng = Utils.findRequiredViewAsType(source, R.id.tv_cihuimingcheng, "field 'tv_cihuimingcheng'", TextView.class);
    target.tv_kaochapinci = Utils.findRequiredViewAsType(source, R.id.tv_kaochapinci, "field 'tv_kaochapinci'", TextView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.tv_leixing = Utils.findRequiredViewAsType(source, R.id.tv_leixing, "field 'tv_leixing'", TextView.class);
    target.tv_shiyi = Utils.findRequiredViewAsType(source, R.id.tv_shiyi, "field 'tv_shiyi'", TextView.class);
    target.ib_shoucang = Utils.findRequiredViewAsType(source, R.id.ib_shoucang, "field 'ib_shoucang'", ImageButton.class);
    target.tv_shezhizhangwo = Utils.findRequiredViewAsType(source, R.id.tv_shezhizhangwo, "field 'tv_shezhizhangwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GaopincihuiAdapter.ViewHolder target = this.target;
    // The first call clears target, so any later unbind call fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cihuimingcheng = null;
    target.tv_kaochapinci = null;
    target.ll_item = null;
    target.tv_leixing = null;
    target.tv_shiyi = null;
    target.ib_shoucang = null;
    target.tv_shezhizhangwo = null;
  }
}
