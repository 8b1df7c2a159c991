/*
 * Binds the image and message fields of LoadingDialog to views in the dialog's layout and clears
 * them again on unbind. ButterKnife.bind creates this binder together with the dialog.
 */
package com.quanoto.yysdbd.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class LoadingDialog_ViewBinding implements Unbinder {
    private LoadingDialog target;

    public LoadingDialog_ViewBinding(LoadingDialog target) {
        // Without an explicit source, views are looked up in the window's decor view, which holds
        // them only after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
        this.target = target;
        // The quoted text names the field in the error that is thrown when the id is absent or the
        // view has another type.
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image_loading, "field 'iv_image'", ImageView.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    }

    @Override
    public void unbind() {
        LoadingDialog target = this.target;
        // A second unbind throws because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_image = null;
        target.tv_message = null;
    }
}
