/*
 * Shows four vehicle-affairs counts (maintenance, insurance, annual and fault) in a
 * ConstraintLayout. Each constructor inflates the layout and caches the four TextViews, and
 * setCertificateCountData later copies the bean's four values into them.
 */
package com.zaldevik.wit.iov.manager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaldevik.wit.iov.bean.manager.CertificateCountBean;
import com.zaldevik.wit.iov.manager.R;

/**
 * Des：车务统计
 */
public class VehicleAffairsStatisticsView extends ConstraintLayout {

    private TextView tvMaintenanceCount;
    private TextView tvInsuranceCount;
    private TextView tvAnnualCount;
    private TextView tvFaultCount;

    public VehicleAffairsStatisticsView(@NonNull Context context) {
        super(context);
        // All three constructors end in initView, so the cached TextViews exist before
        // setCertificateCountData can run, whichever constructor is used.
        initView();
    }

    public VehicleAffairsStatisticsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VehicleAffairsStatisticsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the layout's children directly to this view, which is
        // why the findViewById calls below find them.
        inflate(getContext(), R.layout.view_vehicle_affairs_statistics, this);

        tvMaintenanceCount = findViewById(R.id.tv_maintenance_count);
        tvInsuranceCount = findViewById(R.id.tv_insurance_count);
        tvAnnualCount = findViewById(R.id.tv_annual_count);
        tvFaultCount = findViewById(R.id.tv_fault_count);
    }

    /**
     * 设置车务统计数据
     * @param bean 车务统计数据
     */
    public void setCertificateCountData(CertificateCountBean bean) {
        // A null bean leaves the previously shown counts in place rather than clearing them.
        if (bean == null) {
            return;
        }
        tvMaintenanceCount.setText(bean.getMaintenanceCount());
        tvInsuranceCount.setText(bean.getInsuranceCount());
        tvAnnualCount.setText(bean.getAnnualCount());
        tvFaultCount.setText(bean.getFaultCount());
    }
}
