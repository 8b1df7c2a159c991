/*
 * Assigns the input field and send view of ShuruDialog from the dialog's layout and nulls them on
 * unbind; calling unbind twice throws.
 */
package com.quanoto.yysdbd.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class ShuruDialog_ViewBinding implements Unbinder {
    private ShuruDialog target;

    public ShuruDialog_ViewBinding(ShuruDialog target) {
        // Defaults to the decor view, which holds the views only after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ShuruDialog_ViewBinding(ShuruDialog target, View source) {
        this.target = target;
        // A missing or mistyped id throws, naming the quoted field.
        target.et_xiaoxi = Utils.findRequiredViewAsType(source, R.id.et_xiaoxi, "field 'et_xiaoxi'", EditText.class);
        target.tv_fasong = Utils.findRequiredViewAsType(source, R.id.tv_fasong, "field 'tv_fasong'", TextView.class);
    }

    @Override
    public void unbind() {
        ShuruDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_xiaoxi = null;
        target.tv_fasong = null;
    }
}
