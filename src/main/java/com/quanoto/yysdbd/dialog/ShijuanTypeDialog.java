/*
 * Lets the user pick one of two paper types in a bottom dialog that spans the screen width less a
 * margin on each side. Every button click dismisses the dialog first and then reports a code to
 * the ControlListener: 0 for tv_gongwuyuan, 1 for tv_shiyedanwei and -1 for tv_quxiao. Back press
 * and outside taps also dismiss it but send no code. A listener waiting for -1 therefore never
 * learns of those closes.
 */
package com.quanoto.yysdbd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

/**
 * 试卷类型选择
 */
public class ShijuanTypeDialog extends Dialog {

    /**
     * ShijuanTypeDialog_ViewBinding fills these through ButterKnife.bind in init.
     */
    @BindView(R.id.tv_gongwuyuan)
    TextView tv_gongwuyuan;

    @BindView(R.id.tv_shiyedanwei)
    TextView tv_shiyedanwei;

    @BindView(R.id.tv_quxiao)
    TextView tv_quxiao;

    private ControlListener controlListener;

    public ShijuanTypeDialog(Context context) {
        super(context);
        init();
    }

    public ShijuanTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected ShijuanTypeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_shijuan_type, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Screen width less dp2px(16) on each side. For a 1080-wide screen where dp2px(16) gives
        // 48, the width is 984.
        lp.width = ScreenUtil.getScreenWidth(getContext())-  ScreenUtil.dp2px(16, getContext())*2;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
//       防止背景太暗
        dialogWindow.setDimAmount(0.5f);

        tv_gongwuyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the dialog is already closing when the
                // listener runs.
                dismiss();
                if (controlListener != null) {
                    controlListener.controlListener(0);
                }

            }
        });

        tv_shiyedanwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (controlListener != null) {
                    controlListener.controlListener(1);
                }

            }
        });

        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (controlListener != null) {
                    // -1 marks cancel, so listeners can tell it apart from the two choices.
                    controlListener.controlListener(-1);
                }

            }
        });
    }

    public void setListener(ControlListener controlListener) {
        this.controlListener = controlListener;
    }

    /**
     * Receives 0, 1 or -1.
     */
    public interface ControlListener {
        void controlListener(int action);
    }

}
