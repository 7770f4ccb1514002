/*
 * Shows the outcome of a vehicle inspection from two intent extras, "fault_item" and "score",
 * which InspectionView sets when it finishes. When the fault text is non-empty, the score is shown
 * and the fault names are painted red inside a fixed advisory sentence. Otherwise both labels keep
 * whatever the layout gives them. The "again" action reopens the inspection screen and closes this
 * one.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.StringUtils;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;

import app.client.main.car.mvp.view.IInspectionResultsView;

/**
 * 检测结果
 */
public class InspectionResultsView extends BaseIovView
        implements IInspectionResultsView {

    @BindView(R2.id.tvScore)
    public TextView tvScore;
    @BindView(R2.id.tv_inspection_result_info)
    public TextView tvInspectionResultInfo;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_car_inspection_result;
    }

    @Override
    public Class onCreatePresenter() {
        // No presenter class is given; the screen works only from its intent extras.
        return null;
    }

    @Override
    public void onComplete() {
        String faultItem = getmIntent().getStringExtra("fault_item");
        String score = getmIntent().getStringExtra("score");
        // When InspectionView found no faults it sends an empty string, and when it had no data it
        // sends no extras. Both cases skip this block, so the score is only set when at least one
        // fault name exists.
        if (!StringUtils.isEmpty(faultItem)) {
            tvScore.setText(score);
            SpannableString spannableFaultItem = new SpannableString(faultItem);
            // The span covers the whole fault string; for "A、B" it runs from 0 to 3.
            // EXCLUSIVE_EXCLUSIVE keeps text added later at either edge uncoloured.
            spannableFaultItem.setSpan(new ForegroundColorSpan(ResourcesUtils.getColor(R.color.app_car_line_red)), 0, faultItem.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Appending the spanned string keeps its colour span, so only the fault names in the
            // middle of the sentence are red.
            builder.append("尊敬的车主，检测到").append(spannableFaultItem).append("有异常，为保证您的行车安全，建议前往服务站进一步检查。");
            tvInspectionResultInfo.setText(builder);
        }
        // Runs in every case, so the info text can scroll inside its fixed area, with the
        // scrollbar always shown instead of fading out.
        tvInspectionResultInfo.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvInspectionResultInfo.setScrollbarFadingEnabled(false);
    }

    @OnClick(R2.id.tv_inspection_result_again)
    public void onClickAgain() {
        // Navigates first and then finishes, so a new inspection replaces this screen instead of
        // stacking on top of it.
        RouterUtils.navigation("/car/path_inspection");
        finish();
    }
}
