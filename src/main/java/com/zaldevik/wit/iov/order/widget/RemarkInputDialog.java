/*
 * A screen-wide dialog fragment anchored to the bottom of the screen for editing an order remark.
 * onCreateDialog builds the Dialog, then its views, then its window layout, then the button
 * listeners, because each later step uses fields the earlier ones set. The head row has a centred
 * title, with cancel on the left and confirm on the right. Below it sits an input field of fixed
 * height, filled in advance from the callback's getRemark. On resume the soft keyboard opens on
 * the input, and both button listeners hide it again before dismissing.
 */
package com.zaldevik.wit.iov.order.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zaldevik.wit.iov.order.R;
import com.blankj.utilcode.util.ScreenUtils;
import com.dortatra.android.wui.util.WUIKeyboardUtils;
import com.dortatra.android.wui.util.WUIResHelper;
import com.dortatra.android.wui.widget.button.WUIButton;
import com.dortatra.android.wui.widget.input.WUIInputLayout;
import com.dortatra.android.wui.widget.layout.WUIRelativeLayout;
import com.dortatra.android.wui.widget.textview.WUITextView;

public class RemarkInputDialog extends DialogFragment {
    /**
     * Created in onCreateDialog; null before that.
     */
    public Dialog mDialog;
    public WUIButton cancelButton;
    public WUIButton confirmButton;
    public WUIInputLayout inputRemark;


    /**
     * Null when the no-arg constructor is used; then nothing is filled in and confirmed text is
     * not delivered.
     */
    public RemarkContentCallback mRemarkContentCallback;

    public RemarkInputDialog(RemarkContentCallback remarkContentCallback){
        mRemarkContentCallback = remarkContentCallback;
    }

    public RemarkInputDialog() {
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mDialog = new Dialog(getContext(), R.style.WUI_Dialog);
        initViews();
        initWindowParams();
        initEvent();
        return mDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted to the view's queue, so the keyboard request runs after the current UI work, once
        // the view is attached.
        inputRemark.post(new Runnable() {
            @Override
            public void run() {
                WUIKeyboardUtils.showSoftInput(inputRemark.getInterEditText());
            }
        });
    }

    private void initEvent(){
        cancelButton.setOnClickListener(new CancelClickListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }

    private void initViews(){
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        // Inflated without a parent. The head row and then the input view are added to it in that
        // order, so the head comes first.
        LinearLayout rootView = (LinearLayout) layoutInflater.inflate(R.layout.view_dialog_remark, null);
        //初始化Head区域
        RelativeLayout headLayout = new WUIRelativeLayout(getActivity(), null, R.attr.wui_wheel_picker_head_style);
        TextView title = new WUITextView(getActivity(), null, R.attr.wui_wheel_picker_title_style);
        title.setText("订单备注");
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
        headLayout.addView(title, lp1);

        //取消按钮
        cancelButton = new WUIButton(getActivity(), null, R.attr.wui_wheel_picker_cancel_action_style);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        headLayout.addView(cancelButton, lp2);

        //确定按钮
        confirmButton = new WUIButton(getActivity(), null, R.attr.wui_wheel_picker_confirm_action_style);
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        headLayout.addView(confirmButton, lp3);

        // The head row's layout params are read from the same style attribute the head layout
        // uses.
        rootView.addView(headLayout, WUIResHelper.getLinearLayoutParamsFromAttr(getActivity(), com.dortatra.android.wui.R.attr.wui_wheel_picker_head_style));


        LayoutInflater inputInflater = getActivity().getLayoutInflater();
        View inputView = inputInflater.inflate(R.layout.view_input_remark, null);
        inputRemark = inputView.findViewById(R.id.input_remark);
        if(mRemarkContentCallback!=null){
            inputRemark.setText(mRemarkContentCallback.getRemark());
        }
        inputRemark.setFocusable(true);
        inputRemark.setFocusableInTouchMode(true);

        // The input area's height comes from the dp_190 dimension, converted to pixels.
        int dp190 = getActivity().getResources().getDimensionPixelSize(com.dortatra.android.wui.R.dimen.dp_190);
        rootView.addView(inputView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp190));

        mDialog.setContentView(rootView);
    }

    private void initWindowParams(){
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenWidth();//设置Dialog的宽为屏幕的宽
        lp.gravity  = Gravity.BOTTOM;//设置Dialog出现的位置为底部

        mDialog.getWindow().setAttributes(lp);
    }


    /**
     * getRemark supplies the starting text when the views are built; onRemarkSubmitted receives
     * the field's text when confirm is clicked.
     */
    public interface RemarkContentCallback {
        void onRemarkSubmitted(String content);
        String getRemark();
    }

}
