/*
 * Bottom-anchored dialog with three linked wheels for picking from a three-level hierarchy. init
 * inflates the layout, sizes the window, wires cancel and styles the three wheels alike; setData
 * then loads the levels and links them. datas2.get(i) holds the second-level items under
 * first-level item i, and datas3.get(i).get(j) holds the third-level items under that pair.
 * Selecting on a higher wheel reloads the wheels below it. Confirm dismisses the dialog and
 * reports all three current positions to the listener.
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

public class ThreePickerDialog<T> extends Dialog {
	WheelView wv_wheel1;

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

	public WheelView getWv_wheel3() {
		return wv_wheel3;
	}

	public void setWv_wheel3(WheelView wv_wheel3) {
		this.wv_wheel3 = wv_wheel3;
	}

	WheelView wv_wheel2;
	WheelView wv_wheel3;
	TextView tv_confirm;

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

	public ThreePickerDialog(Context context) {
		super(context);
		init();

	}

	public ThreePickerDialog(Context context, int themeResId) {
		super(context, themeResId);
		init();
	}

	protected ThreePickerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init();
	}

	private void init() {
		setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_three_picker_base, null));
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		Window window = this.getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WheelUtils.getScreenWidth(getContext()) - 2* WheelUtils.dp2px(16.0f, getContext());
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(params);
		wv_wheel1 = (WheelView) findViewById(R.id.wv_wheel1);
		wv_wheel2 = (WheelView) findViewById(R.id.wv_wheel2);
		wv_wheel3 = (WheelView) findViewById(R.id.wv_wheel3);
		tv_confirm = (TextView) findViewById(R.id.tv_confirm);
		// Cancel is wired once here, unlike confirm, so it works even before setData; it dismisses
		// before calling the listener.
		TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ThreePickerDialog.this.dismiss();
				if (cancelListener != null) {
					cancelListener.cancelListener();
				}

			}
		});
		// Removes the window's default background so that only the inflated layout is drawn.
		window.setBackgroundDrawable(null);
		window.setDimAmount(0.5f);
		// The same colours, sizes and border as the one-wheel dialog, applied to all three wheels.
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
		wv_wheel2.setWheelSize(IWheelView.WHEEL_SIZE);
		wv_wheel2.setStyle(style);
		wv_wheel2.setSkin(WheelView.Skin.Holo);
		wv_wheel2.setLoop(false);
		wv_wheel2.setWheelAdapter(new ArrayWheelAdapter(getContext()));
		wv_wheel3.setWheelSize(IWheelView.WHEEL_SIZE);
		wv_wheel3.setStyle(style);
		wv_wheel3.setSkin(WheelView.Skin.Holo);
		wv_wheel3.setLoop(false);
		wv_wheel3.setWheelAdapter(new ArrayWheelAdapter(getContext()));

	}

	/**
	 * datas2.get(0) and datas3.get(0).get(0) are read immediately, so the lists must be non-empty
	 * there. Later lookups use wheel positions, so every first-level item needs a matching entry
	 * in datas2 and datas3, and every second-level item a matching entry in datas3 under its
	 * parent. A missing entry makes List.get throw.
	 */
	public void setData(final List<T> datas1, final List<List<T>> datas2, final List<List<List<T>>> datas3) {
		if (wv_wheel1 == null || wv_wheel2 == null || wv_wheel3 == null) {
			return;
		}
		wv_wheel1.setWheelData(datas1);
		// Starts on the branch under the first item of each level, e.g. with datas1 = [A, B] the
		// second wheel shows A's children and the third shows the children of A's first child.
		wv_wheel2.setWheelData(datas2.get(0));
		wv_wheel3.setWheelData(datas3.get(0).get(0));
		wv_wheel1.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {

			@Override
			public void onItemSelected(int position, Object item) {
				wv_wheel2.setWheelData(datas2.get(position));
				// A new first-level item resets the third wheel to the first child's list, since
				// the old second-level position may not exist under the new parent.
				wv_wheel3.setWheelData(datas3.get(position).get(0));
			}
		});
		wv_wheel2.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {

			@Override
			public void onItemSelected(int position, Object item) {

				// The first wheel's current position picks the parent list, e.g. first wheel at 1
				// and second at 2 loads datas3.get(1).get(2).
				wv_wheel3.setWheelData(datas3.get(wv_wheel1.getCurrentPosition()).get(position));
			}
		});
		tv_confirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ThreePickerDialog.this.dismiss();
				if (confirmListener != null) {
					confirmListener.confirmListener(wv_wheel1.getCurrentPosition(),wv_wheel2.getCurrentPosition(), wv_wheel3.getCurrentPosition());
				}

			}
		});
	}
	/**
	 * Variant that applies default indices before loading data; the second and third wheels show
	 * the branch of the defaults before them.
	 */
	public void setData(final List<DataBean> datas1, final List<List<DataBean>> datas2, final List<List<List<DataBean>>> datas3,int default1, int default2, int default3) {
		if (wv_wheel1 == null || wv_wheel2 == null || wv_wheel3 == null) {
			return;
		}
		// The branch lookups below index by getCurrentPosition, so the second and third lists
		// chosen depend on the position each wheel reports after these calls.
		wv_wheel1.setSelectionOnly(default1);
		wv_wheel2.setSelectionOnly(default2);
		wv_wheel3.setSelectionOnly(default3);
		wv_wheel1.setWheelData(datas1);
		wv_wheel2.setWheelData(datas2.get(wv_wheel1.getCurrentPosition()));
		wv_wheel3.setWheelData(datas3.get(wv_wheel1.getCurrentPosition()).get(wv_wheel2.getCurrentPosition()));
		wv_wheel1.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {

			@Override
			public void onItemSelected(int position, Object item) {
				wv_wheel2.setWheelData(datas2.get(position));
				// Unlike the initial load, a user change on the first wheel falls back to child 0
				// for the third level instead of reusing default2.
				wv_wheel3.setWheelData(datas3.get(position).get(0));
			}
		});
		wv_wheel2.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {

			@Override
			public void onItemSelected(int position, Object item) {

				wv_wheel3.setWheelData(datas3.get(wv_wheel1.getCurrentPosition()).get(position));
			}
		});
		// Positions are read at click time, after any scrolling; the listener gets indices into
		// datas1, the chosen datas2 sublist and the chosen datas3 sublist, in that order.
		tv_confirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ThreePickerDialog.this.dismiss();
				if (confirmListener != null) {
					confirmListener.confirmListener(wv_wheel1.getCurrentPosition(),wv_wheel2.getCurrentPosition(), wv_wheel3.getCurrentPosition());
				}

			}
		});
	}

	public interface ConfirmListener {
		public void confirmListener(int position1, int position2, int position3);
	}

	public interface CancelListener {
		public void cancelListener();
	}

}
