/*
 * Shows a full-width, undimmed input bar with a send button at the bottom; back press and outside
 * taps close it. Send trims the typed text. If the result is empty, it shows the toast 请输入内容
 * (enter content) and stops; otherwise it passes the trimmed text to the SendListener. The dialog
 * neither clears the field nor dismisses itself, so callers do both, reaching the field through
 * getEt_xiaoxi.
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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.yysdbd.R;

/**
 * 输入框
 */
public class ShuruDialog extends Dialog {

    /**
     * ShuruDialog_ViewBinding fills these through ButterKnife.bind in init.
     */
    @BindView(R.id.et_xiaoxi)
    EditText et_xiaoxi;

    @BindView(R.id.tv_fasong)
    TextView tv_fasong;

    public EditText getEt_xiaoxi() {
        return et_xiaoxi;
    }

    private SendListener listener;
    public ShuruDialog(Context context) {
        super(context);
        init();
    }

    public ShuruDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected ShuruDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_shuru, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        // A dim amount of zero keeps the screen behind fully visible.
        dialogWindow.setDimAmount(0);

        tv_fasong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first: "  hi " is sent as "hi", while "   " becomes empty
                // and is rejected.
                String content=et_xiaoxi.getText().toString().trim();
                if(StringUtil.isEmpty(content)){
                    ToastUtil.showToast(getContext(),"请输入内容");
                    return;
                }
                // Without a listener nothing is sent, and the text stays in the field.
                if(listener!=null){
                    listener.sendListener(content);
                }
            }
        });
    }

    public void setListener(SendListener listener) {
        this.listener = listener;
    }

    public interface SendListener {
        void sendListener(String content);
    }
}
