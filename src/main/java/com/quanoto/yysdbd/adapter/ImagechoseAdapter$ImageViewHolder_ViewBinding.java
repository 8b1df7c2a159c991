/*
 * Looks up the image, delete button and container views of an image-picker tile by id into the
 * holder's fields, and clears all three on unbind, which may be called only once.
 */
package com.quanoto.yysdbd.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class ImagechoseAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private ImagechoseAdapter.ImageViewHolder target;

  /**
   * Each of the three ids must exist in the tile layout with the matching view type, or
   * construction throws naming the missing field.
   */
  @UiThread
  public ImagechoseAdapter$ImageViewHolder_ViewBinding(ImagechoseAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.rl_delete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rl_delete'", RelativeLayout.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagechoseAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat unbind throw at the check above.
    this.target = null;

    target.iv_image = null;
    target.rl_delete = null;
    target.rl_item = null;
  }
}
