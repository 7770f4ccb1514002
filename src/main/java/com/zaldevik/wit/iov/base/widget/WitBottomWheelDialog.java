/*
 * Shows a full-width dialog at the bottom of the screen with a non-cyclic wheel picker, a title
 * and cancel/confirm buttons. setData wraps the item list in a wheel adapter. The confirm listener
 * runs caller code, which reads the choice back through getSelectIndex or getSelectData. Cancel
 * only dismisses the dialog, and confirm does nothing until a listener is set.
 */
package com.zaldevik.wit.iov.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.tencent.cloud.uikit.widget.pickerview.adapter.ArrayWheelAdapter;
import com.tencent.cloud.uikit.widget.wheelview.view.WheelView;
import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.base.bean.BottomWheelData;

import java.util.List;

public class WitBottomWheelDialog<Data extends BottomWheelData> extends AppCompatDialog {

    private TextView tvTitle;
    private WheelView wheelView;
    private Button btnConfirm;

    private ArrayWheelAdapter<Data> arrayWheelAdapter;

    public WitBottomWheelDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public WitBottomWheelDialog(Context context) {
        this(context, R.style.ActionSheetDialogStyle);
        init(context);
    }

    private void init(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_wit_bottom_wheel_dialog, null);

        tvTitle = inflate.findViewById(R.id.tvTitle);
        wheelView = inflate.findViewById(R.id.wheel_view);
        // Centered and non-cyclic, so scrolling stops at the first and last items; the line
        // spacing multiplier of 2 and text size 18 fix the row height.
        wheelView.setGravity(Gravity.CENTER);
        wheelView.setCyclic(false);
        wheelView.setLineSpacingMultiplier(2);
        wheelView.setTextSize(18);

        Button btnCancel = inflate.findViewById(R.id.btnCancel);
        btnConfirm = inflate.findViewById(R.id.btnSubmit);
        // The confirm button is left without a handler here; setOnConfirmListener attaches one,
        // and that handler must dismiss the dialog itself if needed.
        btnCancel.setOnClickListener(v -> dismiss());

        setContentView(inflate);

        Window window = getWindow();
        if (window == null) return;
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = window.getAttributes();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setAttributes(lp);
    }

    /**
     * Only the first call takes effect: it creates the adapter around the given list, and later
     * calls leave the existing adapter and its list in place.
     */
    public void setData(List<Data> lists) {
        if (arrayWheelAdapter == null) {
            arrayWheelAdapter = new ArrayWheelAdapter<>(lists);
            wheelView.setAdapter(arrayWheelAdapter);
        }
    }

    public void setCurrentItem(int item) {
        if (wheelView != null) {
            wheelView.setCurrentItem(item);
        }
    }

    /**
     * Returns the wheel's current position, which is the index into the list passed to setData.
     */
    public int getSelectIndex() {
        return wheelView.getCurrentItem();
    }

    /**
     * setData must have run first because the adapter is created there; the cast returns the list
     * element at the wheel's current position.
     */
    public Data getSelectData() {
        return (Data) arrayWheelAdapter.getItem(wheelView.getCurrentItem());
    }

    public void setOnConfirmListener(View.OnClickListener onClickListener) {
        btnConfirm.setOnClickListener(onClickListener);
    }

    /**
     * An empty title hides the view; a non-empty title sets the text without changing the view's
     * visibility.
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            if (tvTitle != null) {
                tvTitle.setVisibility(View.GONE);
            }
        } else {
            if (tvTitle != null) {
                tvTitle.setText(title);
            }
        }
    }

}
