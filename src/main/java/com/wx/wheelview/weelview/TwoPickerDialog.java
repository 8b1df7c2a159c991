/*
 * Shows a bottom-anchored dialog with two linked wheel pickers, where the second wheel's items
 * depend on the row picked in the first. Each constructor calls init, which inflates the layout,
 * sizes the window and styles both wheels with empty adapters. setData then loads the items and
 * wires the link between the wheels and both buttons. On confirm the dialog closes and reports
 * both current positions plus the tag from setTag; on cancel it closes and notifies the cancel
 * listener.
 */
package com.wx.wheelview.weelview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wx.wheelview.R;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.util.WheelUtils;
import com.wx.wheelview.widget.IWheelView;
import com.wx.wheelview.widget.WheelView;

import java.util.List;

public class TwoPickerDialog<T> extends Dialog {

    /**
     * Found in init from the inflated layout; the setters can replace them, and the selection and
     * click handlers read these fields when they fire.
     */
    WheelView wv_wheel1, wv_wheel2;
    TextView tv_confirm, tv_cancel;
    private ConfirmListener confirmListener;
    private CancelListener cancelListener;
    /**
     * Passed unchanged as the third argument of ConfirmListener; stays null unless setTag was
     * called.
     */
    private Object tag;

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public WheelView getWv_wheel1() {
        return wv_wheel1;
    }

    public void setWv_wheel1(WheelView wv_wheel1) {
        this.wv_wheel1 = wv_wheel1;
    }

    public WheelView getWv_wheel2() {
        return wv_wheel2;
    }

    public void setWv_wheel2(WheelView wv_wheel2) {
        this.wv_wheel2 = wv_wheel2;
    }

    public ConfirmListener getConfirmListener() {
        return confirmListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public CancelListener getCancelListener() {
        return cancelListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface ConfirmListener {
        /**
         * Receives the positions of the first and second wheels, read at the moment confirm is
         * tapped, and the dialog's tag.
         */
        void confirmListener(int position1, int position2, Object tag);
    }

    public interface CancelListener {
        /**
         * Called only from the cancel button's handler; closing by back press or by touching
         * outside does not reach it.
         */
        void cancelListener();
    }

    public TwoPickerDialog(Context context) {
        super(context);
        init();
    }

    public TwoPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected TwoPickerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        // The layout must be set before the findViewById calls below, otherwise they find no
        // views.
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_two_picker_base, null));
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Leaves 16dp on each side; for example, a 1080-pixel screen where dp2px(16) gives 48
        // yields 1080 - 96 = 984 pixels.
        windowParams.width = WheelUtils.getScreenWidth(getContext()) - WheelUtils.dp2px(16, getContext()) * 2;
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);
        window.setBackgroundDrawable(null);
        window.setDimAmount(0.5f);
        wv_wheel1 = findViewById(R.id.wv_wheel1);
        wv_wheel2 = findViewById(R.id.wv_wheel2);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_cancel = findViewById(R.id.tv_cancel);
        // One style instance is shared by both wheels, so they render with the same colors, text
        // sizes and divider height.
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.holoBorderColor = Color.parseColor("#dcdcdc");
        style.textColor = Color.parseColor("#999999");
        style.selectedTextColor = Color.parseColor("#666666");
        style.textSize = 14;
        style.selectedTextSize = 16;
        style.holoBorderHeight = 1;
        wv_wheel1.setWheelSize(IWheelView.WHEEL_SIZE);
        wv_wheel1.setStyle(style);
        wv_wheel1.setSkin(WheelView.Skin.Holo);
        wv_wheel1.setLoop(true);
        // Each wheel gets its own empty adapter here; setData supplies the items later.
        wv_wheel1.setWheelAdapter(new ArrayWheelAdapter(getContext()));
        wv_wheel2.setWheelSize(IWheelView.WHEEL_SIZE);
        wv_wheel2.setStyle(style);
        wv_wheel2.setSkin(WheelView.Skin.Holo);
        wv_wheel2.setLoop(true);
        wv_wheel2.setWheelAdapter(new ArrayWheelAdapter(getContext()));
    }

    /**
     * The buttons have no click handlers until this runs. datas2 must hold a sub-list for every
     * index of list, because the first wheel's position picks datas2.get(position). An empty
     * datas2 makes get(0) throw IndexOutOfBoundsException.
     */
    public void setData(List<DataBean> list, final List<List<DataBean>> datas2) {
        if (wv_wheel1 == null || wv_wheel2 == null) {
            return;
        }
        wv_wheel1.setWheelData(list);
        wv_wheel2.setWheelData(datas2.get(0));
        // The second wheel shows the sub-list belonging to the item picked in the first wheel
        wv_wheel1.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object item) {
                wv_wheel2.setWheelData(datas2.get(position));
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (confirmListener != null) {
                    confirmListener.confirmListener(wv_wheel1.getCurrentPosition(), wv_wheel2.getCurrentPosition(), tag);
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelListener != null) {
                    cancelListener.cancelListener();
                }
            }
        });

    }

}
