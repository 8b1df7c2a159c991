/*
 * Assigns the three text views and ll_chakan of ShibiexuanzeDialog from the dialog's layout, and
 * nulls them on unbind. Each lookup requires the id to exist with the stated type; otherwise
 * binding throws, with the quoted field name in the message.
 */
package com.quanoto.yysdbd.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.yysdbd.R;

public class ShibiexuanzeDialog_ViewBinding implements Unbinder {
    private ShibiexuanzeDialog target;

    public ShibiexuanzeDialog_ViewBinding(ShibiexuanzeDialog target) {
        // Defaults to the decor view, which holds the layout only after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ShibiexuanzeDialog_ViewBinding(ShibiexuanzeDialog target, View source) {
        this.target = target;

        target.tv_paizhao = Utils.findRequiredViewAsType(source, R.id.tv_paizhao, "field 'tv_paizhao'", TextView.class);
        target.tv_quxiao = Utils.findRequiredViewAsType(source, R.id.tv_quxiao, "field 'tv_quxiao'", TextView.class);
        target.tv_chakan = Utils.findRequiredViewAsType(source, R.id.tv_chakan, "field 'tv_chakan'", TextView.class);
        target.ll_chakan = Utils.findRequiredViewAsType(source, R.id.ll_chakan, "field 'll_chakan'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShibiexuanzeDialog target = this.target;
        // Unbinding twice throws, since the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulled so the dialog no longer holds the views after unbinding.
        target.tv_paizhao = null;
        target.tv_quxiao = null;
        target.tv_chakan = null;
        target.ll_chakan = null;
    }
}
