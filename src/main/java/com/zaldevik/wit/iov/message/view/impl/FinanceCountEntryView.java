/*
 * Entry screen that asks the user to choose between two person types before opening a calculator
 * page. onComplete records the page, tints the back icon, builds the tip text and gives each
 * option a click handler that routes to its own page. The legal-person option routes with no
 * extra, while the natural-person option passes a finance_type value.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.view.MessageFilterView;

import tracker.PageTracker;

import app.message.presenter.FinanceCountEntryPresenter;

@SuppressLint("NonConstantResourceId")
public class FinanceCountEntryView extends BaseIovView<FinanceCountEntryPresenter> implements MessageFilterView {

    @BindView(R.id.iv_back_icon)
    ImageView ivBackIcon;

    @BindView(R.id.ll_legal_person)
    View llLegalPerson;

    @BindView(R.id.ll_natural_person)
    View llNaturalPerson;

    @BindView(R.id.tv_person_tip)
    TextView tvPersonTip;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_finance_count_entry;
    }

    @Override
    public void onComplete() {
        PageTracker.trackPage("\u91d1\u878d\u8ba1\u7b97\u5668");
        // The back icon is tinted with a fixed text colour, and its only action is closing the
        // screen.
        ivBackIcon.setImageTintList(ColorStateList.valueOf(ResourcesUtils.getColor(R.color.app_text_hint_333)));
        // Click lambdas are guarded against repeated taps by SingleClickAspect
        ivBackIcon.setOnClickListener(view -> finish());

        // The tip is a red asterisk followed by plain text; only the asterisk carries the colour
        // span, and SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at
        // its edges.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString redString = new SpannableString("*");
        SpannableString tip = new SpannableString("\u6cd5\u4eba\u4e0e\u81ea\u7136\u4eba\u8eab\u4efd\u5bf9\u5e94\u4e0d\u540c\u7684\u6d4b\u7b97\u6a21\u5f0f\uff0c\u4e3a\u4e86\u6700\u5927\u7a0b\u5ea6\u6ee1\u8db3\u60a8\u7684\u9700\u6c42\uff0c\u8bf7\u60a8\u6839\u636e\u5b9e\u9645\u60c5\u51b5\u9009\u62e9\u8eab\u4efd");
        redString.setSpan(new ForegroundColorSpan(ResourcesUtils.getColor(R.color.app_car_line_red)),
                0, redString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(redString).append(tip);
        tvPersonTip.setText(builder);

        // The two options differ only in their route and extra: this one opens its page with no
        // extra, the other passes finance_type set to finance_type_natural.
        llLegalPerson.setOnClickListener(view -> RouterUtils.navigation("/message/finance_count_mate"));
        llNaturalPerson.setOnClickListener(view ->
                RouterUtils.navigation("/message/finance_count_main", "finance_type", "finance_type_natural"));
    }

    @Override
    public Class<FinanceCountEntryPresenter> onCreatePresenter() {
        return FinanceCountEntryPresenter.class;
    }
}
