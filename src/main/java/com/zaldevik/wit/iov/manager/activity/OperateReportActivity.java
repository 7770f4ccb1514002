/*
 * Shows the monthly operating report with a month chooser in the toolbar. The menu text starts as
 * the current month. Tapping it opens the view's month picker. A picked date both relabels the
 * menu and tells the view to load data for that date, so the label and the data stay on the same
 * month.
 */
package com.zaldevik.wit.iov.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.ui.widget.IovToolbar;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.base.util.picker.DatePickerHelper;
import com.zaldevik.wit.iov.manager.view.OperateReportView;

import java.util.Date;

@Route(path = "/manager/operate_report")
public class OperateReportActivity extends WitBaseActivity<OperateReportView> {
    @Override
    public Class<OperateReportView> createView() {
        return OperateReportView.class;
    }

    @Override
    public String getActivityTitle() {
        return "运营报告";
    }

    @Override
    public Drawable getWindowBackground() {
        return new ColorDrawable(ResourcesUtils.getColor(com.zaldevik.wit.iov.manager.R.color.app_all_white));
    }

    @Override
    public void initTitle(IovToolbar iovToolbar) {
        super.initTitle(iovToolbar);
        if (iovToolbar == null) {
            return;
        }
        iovToolbar.setColorToolbar(ResourcesUtils.getColor(com.zaldevik.wit.iov.manager.R.color.app_text_hint_333));

        // Formats the current time with the pattern yyyy-MM, so any moment in March shows as the
        // four-digit year, a dash and 03.
        iovToolbar.setMenuText(DateTimeUtils.getDateByMillis(DateTimeUtils.getCurDateTimeMillis(),"yyyy-MM"));

        iovToolbar.setMenuClickListener(v -> {
            if (mBaseIovView == null) {
                return;
            }
            OperateReportView operateReportView = mBaseIovView;

            operateReportView.showMonthPicker(new DatePickerHelper.OnDatePickedListener() {
                @Override
                public void onDatePicked(Date date) {
                    // This is checked again because the callback fires later, once the user picks
                    // a date, and the view field may be null by then.
                    if (mBaseIovView == null) {
                        return;
                    }

                    iovToolbar.setMenuText(DateTimeUtils.getDateByMillis(date.getTime(),"yyyy-MM"));
                    // This passes the picked date's raw milliseconds; the view decides how that
                    // value maps to a month of data.
                    mBaseIovView.loadData(date.getTime());
                }
            });


        });
    }

}
