/*
 * Looks up GaopinCihuiActivity's annotated fields by id under a root view, assigns them, and sends
 * ib_back clicks to back(); unbind undoes all of this. The one-argument constructor searches the
 * window's decor view, so the content view must already be set. A missing id makes the lookup
 * fail, with the quoted field or method name in the error.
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

public class GaopinCihuiActivity_ViewBinding implements Unbinder {
    private GaopinCihuiActivity target;

    /**
     * Kept so unbind can detach the click listener it set on the back button.
     */
    private View view2131230918;

    @UiThread
    public GaopinCihuiActivity_ViewBinding(GaopinCihuiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GaopinCihuiActivity_ViewBinding(final GaopinCihuiActivity target, View source) {
        this.target = target;

        View view;
        target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
        target.tv_weizhangwo = Utils.findRequiredViewAsType(source, R.id.tv_weizhangwo, "field 'tv_weizhangwo'", TextView.class);
        target.v_icon_weizhangwo = Utils.findRequiredView(source, R.id.v_icon_weizhangwo, "field 'v_icon_weizhangwo'");
        target.tv_yizhangwo = Utils.findRequiredViewAsType(source, R.id.tv_yizhangwo, "field 'tv_yizhangwo'", TextView.class);
        target.v_icon_yizhangwo = Utils.findRequiredView(source, R.id.v_icon_yizhangwo, "field 'v_icon_yizhangwo'");
        target.vp_data = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vp_data'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
        view2131230918 = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one is
        // handled, so a quick double tap calls back() once.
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
        GaopinCihuiActivity target = this.target;
        // The first unbind clears target, so a second call throws here instead of nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.v_bar = null;
        target.tv_weizhangwo = null;
        target.v_icon_weizhangwo = null;
        target.tv_yizhangwo = null;
        target.v_icon_yizhangwo = null;
        target.vp_data = null;

        // Removing the listener drops its captured reference to the activity, so the view no
        // longer keeps it alive.
        view2131230918.setOnClickListener(null);
        view2131230918 = null;
    }
}
