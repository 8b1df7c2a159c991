/*
 * Finds ImageShowActivity's vp_image, v_bar and tv_mulu by id under the given root view and routes
 * ib_back clicks to back(). The one-argument form searches the window's decor view. unbind clears
 * those fields and the listener, and throws if called a second time.
 */
package com.quanoto.yysdbd.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class ImageShowActivity_ViewBinding implements Unbinder {
    private ImageShowActivity target;

    /**
     * Held only so unbind can remove the back-button listener.
     */
    private View view2131230918;

    @UiThread
    public ImageShowActivity_ViewBinding(ImageShowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageShowActivity_ViewBinding(final ImageShowActivity target, View source) {
        this.target = target;

        View view;
        // The ViewPager and TextView fields are checked against their declared types; v_bar is
        // taken as a plain View.
        target.vp_image = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'vp_image'", ViewPager.class);
        target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
        target.tv_mulu = Utils.findRequiredViewAsType(source, R.id.tv_mulu, "field 'tv_mulu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
        view2131230918 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageShowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp_image = null;
        target.v_bar = null;
        target.tv_mulu = null;

        view2131230918.setOnClickListener(null);
        view2131230918 = null;
    }
}
