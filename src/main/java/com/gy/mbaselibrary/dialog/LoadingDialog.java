/*
 * Centered, undimmed loading dialog that the user cannot cancel, showing a rotating image and an
 * optional message. show(message) either opens the dialog or, if it is already open, only updates
 * the message. The rotation is attached whenever the image has none, and dismissing clears it so
 * the next show starts a fresh one.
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

import butterknife.ButterKnife;

import com.gy.mbaselibrary.R;
import com.gy.mbaselibrary.utils.StringUtil;

public class LoadingDialog extends Dialog {

    ImageView iv_image;
    TextView tv_message;

    public LoadingDialog(Context context) {
        super(context);
        init();
    }


    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected LoadingDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }


    private Animation animation;

    private void init() {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading_base, null);
        setContentView(view);

        ButterKnife.bind(this);

        iv_image = view.findViewById(R.id.iv_image_loading_base);
        tv_message = view.findViewById(R.id.tv_message_base);

        // Neither back nor a touch outside closes it; only a call to dismiss does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);


        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setDimAmount(0.0f);

        WindowManager.LayoutParams layoutParams = window.getAttributes();

        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);


        // Clearing the animation on dismiss makes getAnimation() return null, so the next show
        // loads and attaches a new rotation.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                //清楚动画
                iv_image.clearAnimation();
                animation = null;
            }
        });


    }

    @Override
    public void show() {
        // The no-argument show hides the message line.
        show(null);
    }

    public void show(String message) {

        // If the dialog is already showing, super.show is skipped and only the message and
        // animation are refreshed, so repeated calls are allowed.
        if (!isShowing()) {
            super.show();

            // An empty message, as judged by StringUtil.isEmpty, hides the text view instead of
            // showing a blank line.
            if (StringUtil.isEmpty(message)) {
                tv_message.setVisibility(View.GONE);

            } else {
                tv_message.setVisibility(View.VISIBLE);
                tv_message.setText(StringUtil.getUIStr(message));
            }

            // A rotation is attached only when none is present, so an open dialog keeps its
            // running animation instead of restarting it.
            if (iv_image.getAnimation() == null) {
                animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_base);
                iv_image.setAnimation(animation);
            }

        } else {
            if (StringUtil.isEmpty(message)) {
                tv_message.setVisibility(View.GONE);

            } else {
                tv_message.setVisibility(View.VISIBLE);
                tv_message.setText(StringUtil.getUIStr(message));
            }

            if (iv_image.getAnimation() == null) {
                animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_base);
                iv_image.setAnimation(animation);
            }

        }


    }


}
