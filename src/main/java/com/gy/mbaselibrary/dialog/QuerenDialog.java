/*
 * Centered confirm dialog, 275 dp wide, that back and a touch outside cannot close, with a title
 * and two buttons. Each button reports to an XuanzeListener along with a tag the caller supplies.
 * By default a click dismisses the dialog before the listener runs; setCandiss(false) keeps it
 * open so the caller decides when to close it.
 */
package com.gy.mbaselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.gy.mbaselibrary.R;
import com.gy.mbaselibrary.utils.ScreenUtil;

public class QuerenDialog extends Dialog {

    public interface XuanzeListener{
        void confirmListener(Object tag);
        void cancleListener(Object tag );
    }

    public QuerenDialog(Context context) {
        super(context);
        init();
    }

    public QuerenDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected QuerenDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * When true, each button dismisses the dialog before calling the listener. When false the
     * dialog stays open and the caller must dismiss it.
     */
    private boolean candiss = true;
    public void setCandiss(boolean  candiss){
        this.candiss = candiss;
    }


    private TextView tv_title;
    private TextView tv_cancle;
    private TextView tv_confirm;


    /**
     * The views are exposed so callers can change button text or style after construction.
     */
    public TextView getTv_confirm() {
        return tv_confirm;
    }

    public TextView getTv_cancle() {
        return tv_cancle;
    }









    public TextView getTv_title() {
        return tv_title;
    }



    private Object tag;

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    private  XuanzeListener xuanzeListener;

    public XuanzeListener getXuanzeListener() {
        return xuanzeListener;
    }

    public void setXuanzeListener(XuanzeListener xuanzeListener) {
        this.xuanzeListener = xuanzeListener;
    }

    private void  init(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_queren_base,null);
        setContentView(view);

        tv_title = view.findViewById(R.id.tv_title);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_confirm = view.findViewById(R.id.tv_confirm);

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setDimAmount(0.5f);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtil.dp2px(275,getContext());
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because the dialog is dismissed first, the listener can open another dialog
                // without this one still on screen.
                if(candiss){
                    dismiss();
                }
                // With a null listener, a click only dismisses, or does nothing at all when
                // candiss is false. The tag is read at click time, so later setTag calls are
                // picked up.
                if(xuanzeListener != null){
                    xuanzeListener.confirmListener(tag);
                }
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(candiss){
                    dismiss();
                }
                if(xuanzeListener != null){
                    xuanzeListener.cancleListener(tag);
                }
            }
        });

    }


    /**
     * A String argument picks this overload over Dialog.setTitle(CharSequence), so the text goes
     * into tv_title rather than the window title.
     */
    public void setTitle(String content){
        tv_title.setText(content);
    }


}
