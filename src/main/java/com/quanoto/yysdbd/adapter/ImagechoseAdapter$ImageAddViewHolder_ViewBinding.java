/*
 * Looks up the add tile's container view by resource id into the holder's rl_item field and nulls
 * it on unbind.
 */
package com.quanoto.yysdbd.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class ImagechoseAdapter$ImageAddViewHolder_ViewBinding implements Unbinder {
  private ImagechoseAdapter.ImageAddViewHolder target;

  @UiThread
  public ImagechoseAdapter$ImageAddViewHolder_ViewBinding(ImagechoseAdapter.ImageAddViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming the field if the add-tile layout has no view with this id or it
    // is not a RelativeLayout.
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagechoseAdapter.ImageAddViewHolder target = this.target;
    // Only one unbind is allowed: target is cleared below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_item = null;
  }
}
