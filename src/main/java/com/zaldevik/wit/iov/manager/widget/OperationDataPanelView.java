/*
 * Dashboard panel for today's operation figures: four vehicle counts as text and an attendance
 * rate as both text and a circular progress bar. setOperationData fills the texts and, for a
 * non-zero rate, animates the bar from 0 to that rate over 500 ms. The isRefresh flag shared by
 * setOperationData and the animation listener drops new data while an update is running, and it
 * must be cleared on every path or all later updates are ignored.
 */
package com.zaldevik.wit.iov.manager.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaldevik.wit.iov.base.util.ValueProcessUtil;
import com.zaldevik.wit.iov.bean.manager.TodayOperationDataBean;
import com.zaldevik.wit.iov.manager.R;

public class OperationDataPanelView extends ConstraintLayout {

    private CircularProgressBar pbAttendanceRate;
    private TextView tvAttendanceRateValue;
    private TextView tvOperationValue;
    private TextView tvActiveValue;
    private TextView tvOfflineValue;
    private TextView tvThreeDaysOfflineValue;

    /**
     * True from the start of setOperationData until the attendance animation ends, or at once when
     * there is nothing to animate.
     */
    private boolean isRefresh = false;

    public OperationDataPanelView(@NonNull Context context) {
        super(context);
        initView();
    }

    public OperationDataPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OperationDataPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

        View.inflate(getContext(), R.layout.view_operational_data_panel, this);

        pbAttendanceRate = findViewById(R.id.pb_attendance_rate);

        tvAttendanceRateValue = findViewById(R.id.tv_attendance_rate_value);

        tvOperationValue = findViewById(R.id.tv_operation_value);

        tvActiveValue = findViewById(R.id.tv_active_value);

        tvOfflineValue = findViewById(R.id.tv_offline_value);

        tvThreeDaysOfflineValue = findViewById(R.id.tv_three_days_offline_value);
    }

    private void setAttendanceRate(int attendanceRate) {
        // The bar always restarts at 0, so every update replays the fill up to the new rate.
        ValueAnimator animator = ValueAnimator.ofInt(0, attendanceRate);
        animator.setDuration(500);
        animator.addUpdateListener(animation -> {
            int progress = (int) animation.getAnimatedValue();
            pbAttendanceRate.setProgress(progress);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The refresh guard is cleared here, once the animation ends.
                isRefresh = false;
            }
        });
        animator.start();
    }

    public void setOperationData(TodayOperationDataBean bean) {

        // Calls that arrive during an update are dropped, not queued, so their data is never
        // shown.
        if (isRefresh) {
            return;
        }
        isRefresh = true;

        tvOperationValue.setText(ValueProcessUtil.formatValueWithUnit(bean.getWorkCount(),
                "辆"));

        tvActiveValue.setText(ValueProcessUtil.formatValueWithUnit(bean.getActiveCount(),
                "辆"));

        tvOfflineValue.setText(ValueProcessUtil.formatValueWithUnit(bean.getUnreportedCount(),
                "辆"));

        // The three-day offline count arrives as a string: "12" shows 12, while null or text that
        // does not parse, e.g. "abc", shows 0.
        if (bean.getOfflineCount() != null) {
            try {
                tvThreeDaysOfflineValue.setText(ValueProcessUtil.formatValueWithUnit(Long.valueOf(Long.parseLong(bean.getOfflineCount())), "辆"));
            } catch (NumberFormatException e) {
                tvThreeDaysOfflineValue.setText(ValueProcessUtil.formatValueWithUnit(Long.valueOf(0L), "辆"));
            }
        }else{
            tvThreeDaysOfflineValue.setText(ValueProcessUtil.formatValueWithUnit(Long.valueOf(0L), "辆"));
        }

        // The rate text is set even when the rate is null or zero; only the bar animation depends
        // on the check below.
        tvAttendanceRateValue.setText(ValueProcessUtil.formatRate(bean.getAttendanceRate()));
        // The rate is truncated for the bar, e.g. 87.9 animates to 87. A null or zero rate leaves
        // the bar at its previous progress.
        if (bean.getAttendanceRate() != null && bean.getAttendanceRate().doubleValue() != 0.0){
            setAttendanceRate(bean.getAttendanceRate().intValue());
        } else {
            // With no animation there is no end callback, so the guard has to be cleared here.
            isRefresh = false;
        }
    }
}
