/*
 * Shows a centered, 275 dp wide dialog over a dimmed background where the user types a number. The
 * caller fills in the name and unit views, and can preset the input, through the exposed getters.
 * On confirm the trimmed text is checked for emptiness and the dialog is dismissed. The text is
 * then parsed to a Float and passed to ConfirmListener along with the tag given to setTag.
 */
package com.quanoto.yysdbd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.yysdbd.R;

public class TianxiegeshuDialog extends Dialog {

    private TextView tv_cancle;
    private TextView tv_confirm;
    private EditText et_geshu;
    private TextView tv_name;

    public EditText getEt_geshu() {
        return et_geshu;
    }

    public TextView getTv_danwei() {
        return tv_danwei;
    }

    private TextView tv_danwei;

    public TextView getTv_name() {
        return tv_name;
    }

    /**
     * Passed back unchanged with the number; null if setTag was never called.
     */
    private Object tag;

    public void setTag(Object tag) {
        this.tag = tag;
    }

    private ConfirmListener confirmListener;

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public TianxiegeshuDialog(Context context) {
        super(context);
        init();
    }

    public TianxiegeshuDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected TianxiegeshuDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tianxiegeshu, null);
        setContentView(view);
        // Views are looked up on the inflated view itself rather than through the dialog, so these
        // lookups do not depend on setContentView having run.
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        et_geshu = view.findViewById(R.id.et_geshu);
        tv_name = view.findViewById(R.id.tv_name);
        tv_danwei = view.findViewById(R.id.tv_danwei);
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Half dimming darkens the screen behind the dialog, whereas a dim amount of zero would
        // leave it unchanged.
        window.setDimAmount(0.5f);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtil.dp2px(275f, getContext());
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String geshu = et_geshu.getText().toString().trim();
                // Input that is empty after trimming shows a toast and returns early, leaving the
                // dialog open for another try.
                if (StringUtil.isEmpty(geshu)) {
                    ToastUtil.showToast(getContext(), "请输入个数");
                    return;
                }
                // Dismissal happens before the text is parsed, and parsing uses Float.parseFloat,
                // so an entry of " 2.5 " arrives as 2.5f. With no listener set, the value is
                // dropped.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.confirmListener(Float.parseFloat(geshu), tag);
                }
            }
        });

    }

    public interface ConfirmListener {
        void confirmListener(Float number, Object tag);
    }

}
