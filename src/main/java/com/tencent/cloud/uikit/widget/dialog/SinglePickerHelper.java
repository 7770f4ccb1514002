/*
 * Shows a single-choice picker anchored to the bottom of the screen: a wheel of item names with a
 * title, a cancel action and a confirm action. Setters return this, so they can be chained after
 * construction. setData keeps the item list and fills the wheel with the items' names in the same
 * order, so a wheel index maps straight back to an item. Confirm passes the item at the wheel's
 * current index to the confirm listener and then closes the dialog.
 */
package com.tencent.cloud.uikit.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatDialog;

import com.tencent.cloud.uikit.R;
import com.tencent.cloud.uikit.listener.IBottomData;
import com.tencent.cloud.uikit.utils.ScreenUtil;
import com.tencent.cloud.uikit.utils.SystemUiUtils;
import com.tencent.cloud.uikit.widget.pickerview.adapter.ArrayWheelAdapter;
import com.tencent.cloud.uikit.widget.wheelview.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class SinglePickerHelper<Data extends IBottomData> extends AppCompatDialog {
    View         			inflate;
    TextView          mTvCancel;
    TextView 	     		mTvTitle;
    TextView         	mTvConfirm;
    WheelView            		mWheelView;
    ConfirmListener<Data>    		confirmListener;
    List<Data>         	pickerData;
    
    public SinglePickerHelper(Context context) {
        this(context, R.style.ActionSheetDialogStyle);
        init(context);
    }
    
    public SinglePickerHelper(Context context, int theme) {
        super(context, theme);
        init(context);
    }
    
    public SinglePickerHelper(Context context, boolean cancelable,
                              DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }
    
    public void init(final Context context) {
        inflate = LayoutInflater.from(context).inflate(R.layout.layout_single_sheet_dialog, null);
        mTvCancel = inflate.findViewById(R.id.tv_single_cancel);
        mTvTitle = inflate.findViewById(R.id.tv_single_title);
        mTvConfirm = inflate.findViewById(R.id.tv_single_confirm);
        mWheelView = inflate.findViewById(R.id.wheel_single_view);
        // The wheel is non-cyclic, so scrolling stops at the first and last names instead of
        // wrapping around.
        mWheelView.setCyclic(false);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Without a confirm listener or data, confirm does nothing and the dialog stays open.
            	if(confirmListener != null && pickerData != null) {
					// Wheel rows follow the order of pickerData. For example, with items A, B, C
					// and the wheel on its second row, index is 1 and B is passed on.
					int index = mWheelView.getCurrentItem();
					confirmListener.onConfirm(pickerData.get(index));
            		dismiss();
				}
            }
        });
        setContentView(inflate);
        // Tapping outside the sheet dismisses it without calling the confirm listener.
        setCanceledOnTouchOutside(true);
       Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width becomes the full screen width, and the height keeps whatever value the
        // attributes already had.
        layoutParams.width = ScreenUtil.getScreenWidth(context);
        // Bottom padding equal to the navigation bar height keeps the content above that bar. Like
        // the width, it is skipped when there is no window.
        inflate.setPadding(0, 0, 0, SystemUiUtils.getNavigationBarHeight(getContext()));
        window.setAttributes(layoutParams);
    }
    
    public SinglePickerHelper<Data> setBackgroundColor(@ColorInt int color) {
        if (inflate != null) {
            inflate.setBackgroundColor(color);
        }
        return this;
    }
    
    public SinglePickerHelper<Data> setBtnColor(@ColorInt int cancelColor, @ColorInt int confirmColor) {
    	mTvCancel.setTextColor(cancelColor);
    	mTvConfirm.setTextColor(confirmColor);
    	return this;
    }

	public SinglePickerHelper<Data> setConfirmListener(ConfirmListener<Data> confirmListener) {
		this.confirmListener = confirmListener;
		return this;
	}
    
    public SinglePickerHelper<Data> setData(List<Data> data) {
    	// A null or empty list is ignored, so any earlier data and wheel contents stay as they
    	// were.
    	if(data == null || data.isEmpty()) {
    		return this;
		}
    	pickerData = data;
    	if(mWheelView != null) {
    		// Each call copies the names into a new String list and sets a fresh adapter on the
    		// wheel.
    		List<String> _data = new ArrayList<>();
    		for (Data datum : data) {
    			_data.add(datum.getName());
    		}
    		mWheelView.setAdapter(new ArrayWheelAdapter<>(_data));
		}
    	return this;
    }
    
    public SinglePickerHelper<Data> setTextColor(@ColorInt int color) {
		// Only the title is coloured here. The buttons are coloured through setBtnColor and the
		// wheel through setWheelColor.
		mTvTitle.setTextColor(color);
		return this;
    }
    
    public SinglePickerHelper<Data> setTitle(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
        return this;
    }
    
	public SinglePickerHelper<Data> setWheelColor(@ColorInt int centerColor, @ColorInt int outColor) {
		if(mWheelView != null) {
			mWheelView.setTextColorCenter(centerColor);
			mWheelView.setTextColorOut(outColor);
		}
		return this;
	}

	/**
	 * 自定义lick事件
	 */
	public interface ConfirmListener<Data extends IBottomData> {
		/**
		 * @param data     当前的item
		 */
		void onConfirm(Data data);
	}
}
