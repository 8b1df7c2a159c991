/*
 * Builds a centered dialog with one action in the same way as CommonDialog. A Builder collects the
 * title, message, right-button text, colors, size and background. create inflates the confirm
 * layout, applies the values that were set, sizes the window and gives the title, message and
 * right views to the dialog. Only the right view gets a click handler, which dismisses the dialog
 * and then passes the tag to the confirm listener. The layout's left view can be recolored, but
 * the dialog keeps no reference to it and gives it no handler.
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

public class ConfirmDialog extends Dialog {
    private TextView tv_right;
    private TextView tv_content;
    private TextView tv_title;

    //确认监听
    public void setConfirmListener(ConfirmListener confirmListener) {
        // Read at click time, so it may be set after create; when it is null, a click only
        // dismisses.
        this.confirmListener = confirmListener;
    }


    public void setTag(Object tag) {
        // Handed to the confirm listener as is; null unless set.
        this.tag = tag;
    }

    public TextView getTv_content() {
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


    public TextView getTv_right() {
        return tv_right;
    }

    public void setTv_right(TextView tv_right) {
        // Dismisses before calling the listener, so the dialog is closing even if the callback
        // throws.
        this.tv_right = tv_right;
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfirmDialog.this.dismiss();
                if (confirmListener != null) {
                    confirmListener.confirmListener(tag);
                }
            }
        });
    }

    private ConfirmListener confirmListener;
    private Object tag;

    /**
     * Not set: createBuilder hands each builder, and the screen it holds, to its caller alone.
     */
    private static Builder builder;

    public interface ConfirmListener {
        void confirmListener(Object tag);
    }

    public static Builder createBuilder(Context context) {
        // The builder's constructor and setContext are private, so this is how callers get a
        // builder with a context.
        return new Builder().setContext(context);
    }

    public static class Builder {
        private String titleStr;
        private Context context;
        private String content;
        private String rightStr;
        /**
         * Applied to the layout's left view in create; 0 means keep the layout's color.
         */
        private int leftColor;
        private int rithgColor;
        /**
         * -1 means WRAP_CONTENT in create, and MATCH_PARENT (-1) maps to the same thing.
         */
        private int height = -1;
        /**
         * The default makes create subtract a 16dp margin on each side from the screen width.
         */
        private int width = ViewGroup.LayoutParams.MATCH_PARENT;
        private int bgResource = -1;

        public int getBgResource() {
            return bgResource;
        }

        public Builder setBgResource(int bgResource) {
            this.bgResource = bgResource;
            return this;
        }

        private Builder() {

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

        private Builder setContext(Context context) {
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

        public ConfirmDialog create() {
            ConfirmDialog dialog = new ConfirmDialog(context);
            // A null root means the window params set below, not the layout's root params, fix the
            // size.
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_base, null);
            TextView tv_left = view.findViewById(R.id.tv_left);
            TextView tv_right = view.findViewById(R.id.tv_right);
            TextView tv_content = view.findViewById(R.id.tv_content);
            TextView tv_title = view.findViewById(R.id.tv_title);
            LinearLayout ll_dialog = view.findViewById(R.id.ll_dialog);
            dialog.setContentView(view);

            if (StringUtil.isEmpty(titleStr)) {
                tv_title.setVisibility(View.GONE);
            } else {
                tv_title.setText(titleStr);
            }

            // Empty title or message hides that view with GONE.
            if (StringUtil.isEmpty(content)) {
                tv_content.setVisibility(View.GONE);
            } else {
                tv_content.setText(content);
            }

            // Only the left view's color can change; its text comes from the layout.
            if (leftColor != 0) {
                tv_left.setTextColor(leftColor);
            }

            if (rithgColor != 0) {
                tv_right.setTextColor(rithgColor);
            }

            // Right-button text replaces the layout text only when given.
            if (!StringUtil.isEmpty(rightStr)) {
                tv_right.setText(rightStr);
            }

            if (bgResource != -1) {
                ll_dialog.setBackgroundResource(bgResource);
            }

            // Back press and outside touch close the dialog without calling the confirm listener.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            // 设置dialog大小
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (width == ViewGroup.LayoutParams.MATCH_PARENT) {
                // With a screen width of 1080 and dp2px(16, ...) returning 48, the width becomes
                // 1080 - 96 = 984.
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
            // Removes the window background so only the inflated layout is drawn; dim behind is
            // set to half.
            dialogWindow.setBackgroundDrawable(null);
            dialogWindow.setDimAmount(0.5f);
            // Only the right view is handed over, so it is the only button given a click handler.
            dialog.setTv_title(tv_title);
            dialog.setTv_right(tv_right);
            dialog.setTv_content(tv_content);
            return dialog;
        }

    }


    /**
     * create always uses the Context-only constructor; this one and the theme one exist for direct
     * use.
     */
    protected ConfirmDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ConfirmDialog(Context context) {
        super(context);
    }
}
