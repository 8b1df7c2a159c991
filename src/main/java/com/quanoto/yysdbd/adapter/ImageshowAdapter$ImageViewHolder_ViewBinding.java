/*
 * Looks up the image view of a display tile by id into the holder's iv_image field and nulls it on
 * unbind; a second unbind throws.
 */
package com.quanoto.yysdbd.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class ImageshowAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private ImageshowAdapter.ImageViewHolder target;

  /**
   * Throws an exception naming the field if the tile layout has no view with this id or it is not
   * an ImageView.
   */
  @UiThread
  public ImageshowAdapter$ImageViewHolder_ViewBinding(ImageshowAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageshowAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
  }
}
