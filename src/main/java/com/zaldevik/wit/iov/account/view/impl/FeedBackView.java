/*
 * Collects feedback text. A counter under the field shows the current length through a format
 * string, and the submit button is enabled while the field is not empty. Submit shows a loading
 * view and sends the trimmed text to FeedbackPresenter.
 */
package com.zaldevik.wit.iov.account.view.impl;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovButton;
import com.zaldevik.wit.iov.account.R;
import com.zaldevik.wit.iov.account.R2;

import callback.IFeedbackView;

import account.presenter.FeedbackPresenter;

import tracker.PageTracker;

@SuppressLint("NonConstantResourceId")
public class FeedBackView extends BaseIovView<FeedbackPresenter> implements IFeedbackView {
    @BindView(R2.id.et_feedback_content)
    EditText mEtFeedbackInfo;
    @BindView(R2.id.tv_feedback_content_size)
    TextView mTvTextSize;
    @BindView(R2.id.btn_feedback_submit)
    IovButton mBtnSubmit;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_feedback;
    }

    @Override
    public Class<FeedbackPresenter> onCreatePresenter() {
        return FeedbackPresenter.class;
    }

    @Override
    public void onComplete() {
        PageTracker.trackPage("意见反馈");
        // The button starts disabled and the counter at 0, to match the empty field.
        mBtnSubmit.setEnabled(false);
        mTvTextSize.setText(ResourcesUtils.getString(R.string.com_text_num_size_256, 0));
    }

    /**
     * Despite its name, this method is bound to the after-text-changed callback, so editable holds
     * the text after each edit.
     */
    @OnTextChanged(value = {R2.id.et_feedback_content}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void beforeTextChanged(Editable editable) {
        mTvTextSize.setText(ResourcesUtils.getString(R.string.com_text_num_size_256, editable.length()));
        // The length here is untrimmed, so three spaces enable the button and show 3.
        // onClickSubmit then trims them to "" and shows a toast instead of sending.
        mBtnSubmit.setEnabled(editable.length() == 0 ? false : true);
    }

    @OnClick(R2.id.btn_feedback_submit)
    public void onClickSubmit() {
        String feedbackContent = mEtFeedbackInfo.getText().toString().trim();
        if (TextUtils.isEmpty(feedbackContent)) {
            showToast("意见反馈填写不正确，请重新填写");
            return;
        }
        showLoadingView();
        mPresenter.onTextInput(feedbackContent);
    }
}
