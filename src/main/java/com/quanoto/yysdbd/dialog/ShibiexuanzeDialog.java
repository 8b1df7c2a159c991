/*
 * Offers three choices in a bottom dialog that spans the screen width less a margin on each side.
 * Clicks never dismiss it; each one only reports an action code to the ControlListener: 0 for
 * tv_paizhao, 2 for tv_quxiao and 3 for tv_chakan. The listener therefore decides when the dialog
 * closes. Back press and outside taps do dismiss it, with no callback. getLl_chakan lets the
 * caller change that container, for example to hide it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gy.mbaselibrary.utils.ScreenUtil;
import com.quanoto.yysdbd.R;

/**
 * 识别选择
 */
public class ShibiexuanzeDialog extends Dialog {

    /**
     * ShibiexuanzeDialog_ViewBinding fills these through ButterKnife.bind in init.
     */
    @BindView(R.id.tv_paizhao)
    TextView tv_paizhao;

    @BindView(R.id.tv_quxiao)
    TextView tv_quxiao;

    @BindView(R.id.tv_chakan)
    TextView tv_chakan;

    @BindView(R.id.ll_chakan)
    LinearLayout ll_chakan;

    public LinearLayout getLl_chakan() {
        return ll_chakan;
    }

    private ControlListener controlListener;

    public ShibiexuanzeDialog(Context context) {
        super(context);
        init();
    }

    public ShibiexuanzeDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected ShibiexuanzeDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_shibiexuanze, null);
        setContentView(view);
        // Binds against the inflated view after setContentView, so all four required ids are
        // found.
        ButterKnife.bind(this, view);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Screen width less dp2px(16) on each side. For a 1080-wide screen where dp2px(16) gives
        // 48, the width is 1080 - 96 = 984.
        lp.width = ScreenUtil.getScreenWidth(getContext())-  ScreenUtil.dp2px(16, getContext())*2;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
//       防止背景太暗
        dialogWindow.setDimAmount(0.5f);

        tv_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlListener != null) {
                    // The dialog stays open, so the listener must dismiss it if needed.
                    controlListener.controlListener(0);
                }
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlListener != null) {
                    // No code 1 is ever sent by this dialog.
                    controlListener.controlListener(2);
                }

            }
        });
        tv_chakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlListener != null) {
                    controlListener.controlListener(3);
                }

            }
        });
    }

    public void setListener(ControlListener controlListener) {
        this.controlListener = controlListener;
    }

    /**
     * Receives 0, 2 or 3, as wired in init.
     */
    public interface ControlListener {
        void controlListener(int action);
    }

}
