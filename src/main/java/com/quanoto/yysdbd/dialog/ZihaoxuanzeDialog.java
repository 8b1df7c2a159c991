/*
 * Shows a bottom-anchored, dimmed chooser with three option views and one cancel view, whose
 * fields are filled by ButterKnife. Tapping an option dismisses the dialog and then reports a code
 * to the ControlListener set through setListener; the cancel view only dismisses.
 */
package com.quanoto.yysdbd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gy.mbaselibrary.utils.ScreenUtil;
import com.quanoto.yysdbd.R;

public class ZihaoxuanzeDialog extends Dialog {

    @BindView(R.id.tv_dahao)
    TextView tv_dahao;
    @BindView(R.id.tv_zhonghao)
    TextView tv_zhonghao;
    @BindView(R.id.tv_biaozhun)
    TextView tv_biaozhun;
    @BindView(R.id.tv_quxiao)
    TextView tv_quxiao;

    public ZihaoxuanzeDialog(Context context) {
        super(context);
        init();
    }

    public ZihaoxuanzeDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected ZihaoxuanzeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_zihaoxuanze, null);
        setContentView(view);
        // Binding must come after inflation and before the click listeners below, because the
        // annotated fields stay null until ButterKnife fills them from this view.
        ButterKnife.bind(this, view);
        // Back presses and outside taps cancel the dialog without calling the listener.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Leaves a 16 dp gap on each side: if getScreenWidth returns 1080 and dp2px(16) returns
        // 48, the width is 1080 - 96 = 984.
        layoutParams.width = ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dp2px(16, getContext()) * 2;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setDimAmount(0.5f);

        tv_dahao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Codes run downward from tv_dahao as 2, tv_zhonghao as 1 and tv_biaozhun as 0.
                // Each handler dismisses first and reads the listener at tap time, so with no
                // listener set a tap just closes the dialog.
                dismiss();
                if (controlListener != null) {
                    controlListener.controlListener(2);
                }
            }
        });
        tv_zhonghao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (controlListener != null) {
                    controlListener.controlListener(1);
                }
            }
        });
        tv_biaozhun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (controlListener != null) {
                    controlListener.controlListener(0);
                }
            }
        });
        // Cancel reports nothing to the listener.
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setListener(ControlListener controlListener) {
        this.controlListener = controlListener;
    }

    /**
     * Null until setListener is called.
     */
    private ControlListener controlListener;

    public interface ControlListener {
        void controlListener(int position);
    }

}
