/*
 * Shows a centered, dimmed dialog with four tappable text views and reports which one was tapped
 * as a code from 0 to 3 through XieyiListener. It cannot be dismissed by the back key or by
 * touching outside, and none of the taps dismiss it, so closing it is left entirely to whoever
 * holds the listener.
 */
package com.quanoto.yysdbd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.gy.mbaselibrary.utils.ScreenUtil;
import com.quanoto.yysdbd.R;

public class XieyiYinsiDialog extends Dialog {

    public XieyiYinsiDialog(Context context) {
        super(context);
        setData();
    }

    /**
     * Wires the four click handlers before attaching the view. Each handler reads the listener
     * field at tap time, so setXieyiListener may be called after construction.
     */
    private void setData(){
        View view= LayoutInflater.from(getContext()).inflate(R.layout.dialog_xieyiyinsi,null);
        TextView tv_fuwuxieyi=view.findViewById(R.id.tv_fuwuxieyi);
        TextView tv_yinsizhengce=view.findViewById(R.id.tv_yinsizhengce);
        TextView tv_no=view.findViewById(R.id.tv_no);
        TextView tv_yes=view.findViewById(R.id.tv_yes);

        // Codes map to views as 0 for tv_fuwuxieyi, 1 for tv_yinsizhengce, 2 for tv_no and 3 for
        // tv_yes; taps made while no listener is set do nothing.
        tv_fuwuxieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (xieyiListener!=null){
                    xieyiListener.xieyiListener(0);
                }
            }
        });
        tv_yinsizhengce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (xieyiListener!=null){
                    xieyiListener.xieyiListener(1);
                }
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (xieyiListener!=null){
                    xieyiListener.xieyiListener(2);
                }
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (xieyiListener!=null){
                    xieyiListener.xieyiListener(3);
                }
            }
        });

        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window=getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams=window.getAttributes();
        layoutParams.height= WindowManager.LayoutParams.WRAP_CONTENT;
        // Leaves 64 dp of margin in total: if getScreenWidth returns 1080 and dp2px(64) returns
        // 192, the width is 888.
        layoutParams.width= ScreenUtil.getScreenWidth(getContext())- ScreenUtil.dp2px(64,getContext());
        window.setAttributes(layoutParams);
        window.setDimAmount(0.5f);
        // Returning true for the first back press consumes it before the dialog acts on it.
        // Repeated key events and other keys fall through with false, and setCancelable(false)
        // above already keeps back from cancelling.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                    return true;
                }else{
                    return false;
                }
            }
        });
    }

    public XieyiYinsiDialog(Context context, int themeResId) {
        super(context, themeResId);
        setData();
    }

    protected XieyiYinsiDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setData();
    }

    private XieyiListener xieyiListener;

    public void setXieyiListener(XieyiListener xieyiListener) {
        this.xieyiListener = xieyiListener;
    }

    public interface XieyiListener{
        void xieyiListener(int position);
    }

}
