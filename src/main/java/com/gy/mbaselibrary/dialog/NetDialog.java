/*
 * Centered, dimmed progress dialog with a rotating image and an optional text line, which back or
 * a touch outside can cancel. Both show methods start the rotation only when they open the dialog.
 * The text line is set on every call, so the last call decides whether it is shown.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.gy.mbaselibrary.R;

public class NetDialog extends Dialog {

    public NetDialog(Context context) {
        super(context);
        init();
    }

    public NetDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected NetDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }


    private ImageView iv_net;
    private TextView tv_text;
    private Animation animation;
    private void init(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_base_net,null);
        setContentView(view);

        iv_net = view.findViewById(R.id.iv_net);
        tv_text = view.findViewById(R.id.tv_text);

        setCancelable(true);
        setCanceledOnTouchOutside(true);


        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setDimAmount(0.5f);

        WindowManager.LayoutParams layoutParams = window.getAttributes();

            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);

        // Clearing the rotation on dismiss, which also runs after a cancel, leaves the image
        // still, and the next opening loads a fresh animation.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                //清楚动画
                iv_net.clearAnimation();
                animation = null;
            }
        });


    }

    @Override
    public void show() {
        // When the dialog is already open, the running rotation is left alone.
        if(!isShowing()){
            super.show();

            animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_base);
            iv_net.setAnimation(animation);
        }


        // Runs even when the dialog is already showing, so show() after show(text) hides text that
        // was visible.
        tv_text.setVisibility(View.GONE);


    }

    public void show(String text){
        if(!isShowing()){
            super.show();

            animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_base);
            iv_net.setAnimation(animation);
        }

        // The text is set even if the dialog was already open, so this also updates the message in
        // place.
        tv_text.setVisibility(View.VISIBLE);
        tv_text.setText(text);

    }


}
