/*
 * Shows a bottom-anchored signature pad that spans the full screen width and two thirds of the
 * screen height, with close, clear and confirm controls wired up in init, which every constructor
 * runs. Callers store any tag with setTag and register a ConfirmListener. Confirming hands that
 * tag back only after the pad reports it was touched. The dialog then stays open, so the caller
 * can read the drawing through getSv_sign and dismiss it.
 */
package com.quanoto.yysdbd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.f1reking.signatureview.SignatureView;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.yysdbd.R;

public class SignDialog<T> extends Dialog {

    /**
     * Opaque value handed back unchanged to ConfirmListener; it stays null if setTag is never
     * called.
     */
    private Object tag;

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public SignatureView getSv_sign() {
        return sv_sign;
    }

    SignatureView sv_sign;
    ImageButton ib_close;
    TextView tv_qingchu;
    TextView tv_queren;

    private ConfirmListener confirmListener;

    public ConfirmListener getConfirmListener() {
        return confirmListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    private CancelListener cancelListener;

    public CancelListener getCancelListener() {
        return cancelListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public SignDialog(Context context) {
        super(context);
        init();
    }

    public SignDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected SignDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sign, null);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtil.getScreenWidth(getContext());
        // Multiplying before dividing keeps integer precision: a 2000 px high screen gives 2000 *
        // 2 / 3 = 1333, whereas 2000 / 3 * 2 would give 1332.
        params.height = ScreenUtil.getScreenHeight(getContext()) * 2 / 3;
        window.setAttributes(params);
        window.setBackgroundDrawable(null);//透明
        window.setDimAmount(0);//不遮罩
        // These lookups search the dialog's content, so they must follow setContentView or they
        // would return null.
        tv_qingchu = findViewById(R.id.tv_qingchu);
        tv_queren = findViewById(R.id.tv_queren);
        sv_sign = findViewById(R.id.sv_sign);
        ib_close = findViewById(R.id.ib_close);
        ib_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_qingchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing only resets the pad; the dialog stays open.
                sv_sign.clear();
            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm only calls back once something has been drawn, and an untouched pad
                // shows a toast instead; neither branch dismisses the dialog.
                if (sv_sign.getTouched()) {
                    if (confirmListener != null) {
                        confirmListener.confirmListener(tag);
                    }
                } else {
                    ToastUtil.showToast(getContext(), "请先签名");
                }
            }
        });
    }

    public interface CancelListener {
        void cancelListener();
    }

    public interface ConfirmListener {
        void confirmListener(Object tag);
    }

}
