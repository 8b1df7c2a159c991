/*
 * Builds a centered dialog with a title, a message and two buttons from an inflated layout.
 * Callers get a Builder from createBuilder, set texts, colors, size and background on it, then
 * call create. create inflates the layout, applies only the values that were set, sizes the window
 * and hands the text views to the dialog. The dialog makes a left click dismiss and then notify
 * the cancel listener, and a right click dismiss and then notify the confirm listener, each
 * passing the tag from setTag. Listeners and tag are read at click time, so they may be set after
 * create.
 */
package com.gy.mbaselibrary.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gy.mbaselibrary.R;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;

public class CommonDialog extends Dialog {

    private TextView tv_left;
    private TextView tv_right;
    private TextView tv_content;
    private TextView tv_title;

    //确认监听
    public void setConfirmListener(ConfirmListener confirmListener) {
        // Read when the right view is clicked, so a listener set after create still takes effect;
        // when it is null the click only dismisses.
        this.confirmListener = confirmListener;
    }

    //取消监听

    public void setCancelListener(CancelListener cancelListener) {
        // Only a click on the left view reaches this listener; closing by back press or outside
        // touch, both enabled in create, does not call it.
        this.cancelListener = cancelListener;
    }

    public void setTag(Object tag) {
        // Passed unchanged to whichever listener fires, and stays null if never set.
        this.tag = tag;
    }

    public TextView getTv_content() {
        // Returns the view that create supplied, so callers can change its text after the dialog
        // is built.
        return tv_content;
    }

    public void setTv_content(TextView tv_content) {
        this.tv_content = tv_content;
    }

    public TextView getTv_title() {
        return tv_title;
    }

    public void setTv_title(TextView tv_title) {
        this.tv_title = tv_title;
    }

    public TextView getTv_left() {
        return tv_left;
    }

    public void setTv_left(TextView tv_left) {
        // create calls this with the inflated left view; the click handling goes on whatever view
        // is passed here.
        this.tv_left = tv_left;
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before notifying, so the dialog is already closing even if the
                // listener throws.
                CommonDialog.this.dismiss();
                if (cancelListener != null) {
                    cancelListener.cancelListener(tag);
                }
            }
        });
    }

    public TextView getTv_right() {
        return tv_right;
    }

    public void setTv_right(TextView tv_right) {
        this.tv_right = tv_right;
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same order as the left view: dismiss first, then the confirm callback with the
                // current tag.
                CommonDialog.this.dismiss();
                if (confirmListener != null) {
                    confirmListener.confirmListener(tag);
                }
            }
        });
    }

    private ConfirmListener confirmListener;
    private CancelListener cancelListener;
    private Object tag;

    /**
     * Not set: createBuilder hands each builder, and the screen it holds, to its caller alone.
     */
    private static Builder builder;

    public interface ConfirmListener {
        void confirmListener(Object tag);
    }

    public interface CancelListener {
        void cancelListener(Object tag);
    }

    public static Builder createBuilder(Context context) {
        // Each call returns a new builder holding only the given context, so settings never carry
        // over between dialogs.
        return new Builder().setContext(context);
    }

    public static class Builder {
        private String titleStr;
        private Context context;
        private String content;
        private String leftStr;
        private String rightStr;
        /**
         * 0, the default, means keep the layout's color, so a color whose int value is 0 cannot be
         * applied through the builder.
         */
        private int leftColor;
        private int rithgColor;
        /**
         * -1 means unset and makes create use WRAP_CONTENT; MATCH_PARENT is also -1, so
         * setHeight(MATCH_PARENT) gives WRAP_CONTENT too.
         */
        private int height = -1;
        /**
         * The default MATCH_PARENT (-1) makes create use the screen width less a 16dp margin on
         * each side, not the full width.
         */
        private int width = ViewGroup.LayoutParams.MATCH_PARENT;
        /**
         * -1 means no resource; create then leaves the layout's own background in place.
         */
        private int bgResource = -1;

        public int getBgResource() {
            return bgResource;
        }

        //设置弹窗背景
        public Builder setBgResource(int bgResource) {
            this.bgResource = bgResource;
            return this;
        }

        private Builder() {

        }

        private String getLeftStr() {
            return leftStr;
        }

        public Builder setLeftStr(String leftStr) {
            this.leftStr = leftStr;
            return this;
        }

        private String getRightStr() {
            return rightStr;
        }

        public Builder setRightStr(String rightStr) {
            this.rightStr = rightStr;
            return this;
        }



        private String getTitleStr() {
            return titleStr;
        }

        public Builder setTitleStr(String titleStr) {
            this.titleStr = titleStr;
            return this;
        }

        private String getContent() {
            return content;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        private int getLeftColor() {
            return leftColor;
        }

        public Builder setLeftColor(int leftColor) {
            this.leftColor = leftColor;
            return this;
        }

        private int getRithgColor() {
            return rithgColor;
        }

        public Builder setRithgColor(int rithgColor) {
            this.rithgColor = rithgColor;
            return this;
        }

        private Context getContext() {
            return context;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        private int getHeight() {
            return height;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        private int getWidth() {
            return width;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(context);
            // Inflating with a null root drops the root's XML layout params; the window size set
            // below decides the dialog size.
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_commondialog_base, null);
            TextView tv_left = view.findViewById(R.id.tv_left);
            TextView tv_right = view.findViewById(R.id.tv_right);
            TextView tv_content = view.findViewById(R.id.tv_content);
            TextView tv_title = view.findViewById(R.id.tv_title);
            LinearLayout ll_dialog = view.findViewById(R.id.ll_dialog);
            dialog.setContentView(view);

            // An empty title or message is hidden with GONE so it takes no space;
            // StringUtil.isEmpty decides what counts as empty.
            if (StringUtil.isEmpty(titleStr)) {
                tv_title.setVisibility(View.GONE);
            } else {
                tv_title.setText(titleStr);
            }

            if (StringUtil.isEmpty(content)) {
                tv_content.setVisibility(View.GONE);
            } else {
                tv_content.setText(content);
            }

            if (leftColor != 0) {
                tv_left.setTextColor(leftColor);
            }

            // Button text replaces the layout's text only when given.
            if (!StringUtil.isEmpty(leftStr)) {
                tv_left.setText(leftStr);
            }

            if (rithgColor != 0) {
                tv_right.setTextColor(rithgColor);
            }

            if (!StringUtil.isEmpty(rightStr)) {
                tv_right.setText(rightStr);
            }

            if (bgResource != -1) {
                ll_dialog.setBackgroundResource(bgResource);
            }

            // Back press and outside touch both close the dialog without calling either listener.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            // 设置dialog大小
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (width == ViewGroup.LayoutParams.MATCH_PARENT) {
                // For example, if getScreenWidth returns 1080 and dp2px(16, ...) returns 48, the
                // width is 1080 - 48 * 2 = 984.
                lp.width = ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dp2px(16, getContext()) * 2;
            } else {
                lp.width = width;
            }
            if (height == -1) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                lp.height = height;
            }

            dialogWindow.setAttributes(lp);
            // Clears the window's own background, so only the inflated layout draws the dialog's
            // shape and color.
            dialogWindow.setBackgroundDrawable(null);
            // Dims whatever lies behind the dialog to half.
            dialogWindow.setDimAmount(0.5f);
            // Handing the views over is what installs the button click handlers; without these
            // calls the buttons would not dismiss or notify.
            dialog.setTv_title(tv_title);
            dialog.setTv_left(tv_left);
            dialog.setTv_right(tv_right);
            dialog.setTv_content(tv_content);
            return dialog;
        }

    }


    /**
     * create uses only the Context-only constructor; this one and the theme one are for direct
     * construction.
     */
    protected CommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CommonDialog(Context context) {
        super(context);
    }
}
