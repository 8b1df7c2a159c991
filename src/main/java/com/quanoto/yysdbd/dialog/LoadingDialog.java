/*
 * Shows a centered, undimmed loading box with a rotating image and an optional message, which back
 * press and outside taps cannot close. init inflates the layout, binds the views with ButterKnife,
 * sizes the window and adds a dismiss listener. show(String) then sets the message and starts a
 * fresh rotation each time the dialog goes from hidden to visible. Dismissing clears the
 * animation, so the next show loads it again.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.yysdbd.R;

/*
* 加载提示框*/
public class LoadingDialog extends Dialog{
    /**
     * LoadingDialog_ViewBinding assigns these through ButterKnife.bind, which is why they are
     * package-private rather than private.
     */
    @BindView(R.id.iv_image_loading)
    ImageView iv_image;
    @BindView(R.id.tv_message)
    TextView tv_message;

    private Animation animation;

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

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading, null);
        setContentView(view);
        // Binding looks up views in the window's decor view, so it must follow setContentView or
        // the required ids are not there.
        ButterKnife.bind(this);
        // Only code can close this dialog, so callers must call dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
//       防止背景太暗
        dialogWindow.setDimAmount(0f);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window takes the size of the inflated layout.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                iv_image.clearAnimation();
                animation=null;
            }
        });
    }



    @Override
    public void show() {
        // A null message hides the text view.
        show(null);
    }

    public void show(String message){
        // Calls made while the dialog is showing are ignored, so show("a") followed by show("b")
        // keeps "a" on screen.
        if(!isShowing()) {
            super.show();
            if (StringUtil.isEmpty(message)) {
                tv_message.setVisibility(View.GONE);
            } else {
                tv_message.setVisibility(View.VISIBLE);
                tv_message.setText(StringUtil.getUIStr(message));
            }

            // The animation is loaded anew on each show because the dismiss listener sets the
            // field to null.
            animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_base);
            iv_image.setAnimation(animation);
        }
    }


}
