/*
 * Bottom-anchored dialog with a single wheel. Construction inflates the layout, sizes the window
 * to the screen width minus 16dp per side, and styles the wheel; setData then loads the items and
 * wires the confirm and cancel buttons. Each button dismisses first and then calls the matching
 * listener if one is set. Confirm reports the wheel's current position and the value given to
 * setTag. Listeners and the tag are read at click time, so they may be set before or after
 * setData.
 */
package com.wx.wheelview.weelview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wx.wheelview.R;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.util.WheelUtils;
import com.wx.wheelview.widget.IWheelView;
import com.wx.wheelview.widget.WheelView;

import java.util.List;

public class OnePickerDialog<T> extends Dialog {

	/**
	 * Value handed back unchanged to the confirm listener, so one listener can tell several
	 * dialogs apart.
	 */
	private Object tag;
	public void setTag(Object tag) {
		this.tag = tag;
	}

	WheelView wv_wheel1;

	public WheelView getWv_wheel1() {
		return wv_wheel1;
	}

	public void setWv_wheel1(WheelView wv_wheel1) {
		this.wv_wheel1 = wv_wheel1;
	}

	TextView tv_confirm, tv_cancel;

	private ConfirmListener confirmListener;
	private CancelListener cancelListener;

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

	public OnePickerDialog(Context context) {
		super(context);
		init();
	}

	public OnePickerDialog(Context context, int themeResId) {
		super(context, themeResId);
		init();
	}

	protected OnePickerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	private void init() {
		setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_one_picker_base, null));
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		Window window = this.getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams params = window.getAttributes();
		// Leaves a 16dp margin on each side; if dp2px yields 48px for 16dp, a 1080px-wide screen
		// gives 1080 - 2*48 = 984px.
		params.width = WheelUtils.getScreenWidth(getContext()) - 2 * WheelUtils.dp2px(16.0f, getContext());
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(params);
		window.setDimAmount(0.5f);
		wv_wheel1 = (WheelView) findViewById(R.id.wv_wheel1);
		tv_confirm = (TextView) findViewById(R.id.tv_confirm);
		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
		style.holoBorderColor = Color.parseColor("#dcdcdc");
		style.textColor = Color.parseColor("#999999");
		style.selectedTextColor = Color.parseColor("#666666");
		style.textSize= 14;
		style.selectedTextSize = 16;
		style.holoBorderHeight = 1;
		wv_wheel1.setWheelSize(IWheelView.WHEEL_SIZE);
		wv_wheel1.setStyle(style);
		wv_wheel1.setSkin(WheelView.Skin.Holo);
		wv_wheel1.setLoop(false);
		wv_wheel1.setWheelAdapter(new ArrayWheelAdapter(getContext()));
	}

	public void setLoop(boolean isLoop) {
		wv_wheel1.setLoop(isLoop);
	}

	public void setData(List<T> datas1) {
		this.setData(datas1, -1);
	}

	/**
	 * The button handlers are installed only here, so both buttons do nothing until setData has
	 * been called once; a later call simply replaces them.
	 */
	public void setData(List<T> datas1, int defaultSelect) {
		if (wv_wheel1 == null) {
			return;
		}
		wv_wheel1.setWheelData(datas1);
		// -1 means leave the wheel's own position; any other value goes to setSelection, e.g.
		// setData(list, 2) preselects the third item.
		if (defaultSelect != -1) {
			wv_wheel1.setSelection(defaultSelect);
		}
		tv_confirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				OnePickerDialog.this.dismiss();
				if (confirmListener != null) {
					confirmListener.confirmListener(wv_wheel1.getCurrentPosition(), tag);
				}

			}
		});
		tv_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				OnePickerDialog.this.dismiss();
				if (cancelListener != null) {
					cancelListener.cancelListener();
				}

			}
		});
	}

	public interface ConfirmListener {
		public void confirmListener(int position, Object tag);
	}

	public interface CancelListener {
		public void cancelListener();
	}

}
