/*
 * Assigns the three text views of ShijuanTypeDialog from the dialog's layout and nulls them on
 * unbind. A missing or mistyped id makes binding throw, with the quoted field name in the message.
 */
package com.quanoto.yysdbd.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class ShijuanTypeDialog_ViewBinding implements Unbinder {
    private ShijuanTypeDialog target;

    public ShijuanTypeDialog_ViewBinding(ShijuanTypeDialog target) {
        // Uses the window's decor view, so binding needs setContentView to have run first.
        this(target, target.getWindow().getDecorView());
    }

    public ShijuanTypeDialog_ViewBinding(ShijuanTypeDialog target, View source) {
        this.target = target;

        target.tv_gongwuyuan = Utils.findRequiredViewAsType(source, R.id.tv_gongwuyuan, "field 'tv_gongwuyuan'", TextView.class);
        target.tv_shiyedanwei = Utils.findRequiredViewAsType(source, R.id.tv_shiyedanwei, "field 'tv_shiyedanwei'", TextView.class);
        target.tv_quxiao = Utils.findRequiredViewAsType(source, R.id.tv_quxiao, "field 'tv_quxiao'", TextView.class);
    }

    @Override
    public void unbind() {
        ShijuanTypeDialog target = this.target;
        // A second unbind throws because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_gongwuyuan = null;
        target.tv_shiyedanwei = null;
        target.tv_quxiao = null;
    }
}
