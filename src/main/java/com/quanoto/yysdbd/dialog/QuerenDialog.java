/*
 * Asks the user to confirm or cancel in a fixed-width, half-dimmed, centered box that back press
 * and outside taps cannot close. init finds the title and the two button views and wires the
 * buttons. Each click first dismisses the dialog unless candiss was set to false, then passes the
 * stored tag to the matching XuanzeListener method. Callers set the tag and the listener before
 * showing, and can reuse one dialog for several items by changing the tag.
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

import com.gy.mbaselibrary.utils.ScreenUtil;
import com.quanoto.yysdbd.R;

public class QuerenDialog extends Dialog {

    private TextView tv_confirm;
    private TextView tv_cancle;
    private TextView tv_title;

    private XuanzeListener xuanzeListener;
    /**
     * Any caller object, handed back unchanged to whichever callback fires; it is null if never
     * set.
     */
    private Object tag;
    /**
     * When false, clicks only notify the listener and the dialog stays open until the caller
     * dismisses it.
     */
    private boolean candiss=true;

    public void setCandiss(boolean candiss) {
        this.candiss = candiss;
    }

    /**
     * Exposed so callers can change the button and title text or style.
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

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public XuanzeListener getXuanzeListener() {
        return xuanzeListener;
    }

    public void setXuanzeListener(XuanzeListener xuanzeListener) {
        this.xuanzeListener = xuanzeListener;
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

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_queren, null);
        setContentView(view);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);

        // Only the two buttons close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
//       防止背景太暗
        dialogWindow.setDimAmount(0.5f);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width comes from ScreenUtil.dp2px(275) and the height follows the content.
        lp.width = ScreenUtil.dp2px(275, getContext());
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the callback, and with no listener set a click just closes
                // the dialog.
                if(candiss) {
                    dismiss();
                }
                if (xuanzeListener != null) {
                    xuanzeListener.confirmListener(tag);
                }
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(candiss) {
                    dismiss();
                }
                if (xuanzeListener != null) {
                    xuanzeListener.cancleListener(tag);
                }
            }
        });


    }

    /**
     * A String argument picks this overload over Dialog.setTitle(CharSequence), so the text goes
     * to the layout's title view and not to the window title.
     */
    public void setTitle(String title) {
        tv_title.setText(title);
    }

    /**
     * confirmListener fires for the confirm view and cancleListener for the cancel view, each with
     * the current tag.
     */
    public interface XuanzeListener {
        void confirmListener(Object tag);
        void cancleListener(Object tag);
    }
}
