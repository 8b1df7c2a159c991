/*
 * Bottom-anchored, dimmed dialog with three clickable text views, each reporting a fixed code to
 * one LaguageListener. Every constructor calls init, which inflates the layout, sizes the window
 * and wires up the clicks. The dialog never dismisses itself on a click.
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

public class LaguageBaseDialog extends Dialog {
    /**
     * A free value for the caller; the dialog itself never reads it.
     */
    private Object tag;

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public interface LaguageListener{
        /**
         * Receives 0 for tv_putonghua, 1 for tv_yingyu and 2 for tv_quxiao.
         */
        void laguageListener(int type);
    }

    public LaguageBaseDialog(Context context) {
        super(context);
        init();
    }

    public LaguageBaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected LaguageBaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }


    private LaguageListener laguageListener;

    TextView tv_putonghua;
    TextView tv_yingyu;
    TextView tv_quxiao;
    private void init(){

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_laguage_base,null);
        setContentView(view);


        tv_putonghua = view.findViewById(R.id.tv_putonghua);
        tv_yingyu = view.findViewById(R.id.tv_yingyu);
        tv_quxiao = view.findViewById(R.id.tv_quxiao);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // Leaves a 16 dp margin on each side: if dp2px(16) gives 48 pixels on a 1080-pixel-wide
        // screen, the width is 1080 - 96 = 984.
        layoutParams.width = ScreenUtil.getScreenWidth(getContext()) - 2* ScreenUtil.dp2px(16, getContext());
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);
        window.setDimAmount(0.5f);

        tv_putonghua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a click does nothing. Because the dialog stays open, the
                // listener has to call dismiss itself.
                if(laguageListener != null){
                    laguageListener.laguageListener(0);
                }
            }
        });
        tv_yingyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(laguageListener != null){
                    laguageListener.laguageListener(1);
                }

            }
        });

        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(laguageListener != null){
                    laguageListener.laguageListener(2);
                }

            }
        });



    }

    public void setListener(LaguageListener listener) {
        // Can be called any time after construction, because each click reads the field when it
        // happens.
        this.laguageListener = listener;
    }
}
