/*
 * Shows a dialog containing a radar chart of driving-behavior values. The constructor inflates the
 * layout, finds the title and the radar card, and creates the dialog through DialogUtils, which
 * can be cancelled by touching outside. showRadarData turns each detail bean into one radar entry
 * of a single dataset, hands the dataset to the card and shows the dialog.
 */
package com.zaldevik.wit.iov.manager.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.data.RadarEntry;
import com.tencent.cloud.uikit.utils.DialogUtils;
import com.zaldevik.wit.iov.base.bean.RadarChartDataBean;
import com.zaldevik.wit.iov.base.widget.TrendRadarCardView;
import com.zaldevik.wit.iov.bean.manager.lzqBean.DrivingBehaviorDetailBean;
import com.zaldevik.wit.iov.manager.R;

import java.util.ArrayList;
import java.util.List;

public class DrivingAnalysisDialog {

    public final TextView titleView;
    public final TrendRadarCardView radarCard;
    public final Dialog dialog;

    public DrivingAnalysisDialog(Activity activity, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.dialog_driving_analysis_radar_view, parent);
        titleView = dialogView.findViewById(R.id.tv_title);
        radarCard = dialogView.findViewById(R.id.tr_trend_radar);
        dialog = DialogUtils.showDialog(activity, dialogView);
        dialog.setCanceledOnTouchOutside(true);
    }


    public void showRadarData(String title, List<DrivingBehaviorDetailBean> listDetail) {
        // A null list returns without showing anything. A null or empty title keeps the current
        // title text.
        if (listDetail == null) {
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        List<RadarChartDataBean> radarDataList = new ArrayList<>();
        // 雷达图数据
        RadarChartDataBean rd1 = new RadarChartDataBean();
        rd1.setRadarExplain("次数");
        rd1.setRadarColor(0xFF56A3F1);

        ArrayList<RadarEntry> entryList = new ArrayList<>();
        List<String> titleViewStr = new ArrayList<>();
        for (DrivingBehaviorDetailBean bean : listDetail) {
            // Empty values are rewritten to "0" on the caller's own bean so that parsing succeeds;
            // any other non-numeric value makes Float.parseFloat throw NumberFormatException.
            if (TextUtils.isEmpty(bean.getValue())) {
                bean.setValue("0");
            }
            titleViewStr.add(bean.getName());
            entryList.add(new RadarEntry(Float.parseFloat(bean.getValue()), bean.getName()));
        }
        rd1.setRadarEntryList(entryList);
        radarDataList.add(rd1);

        // The axis count is the list size, and the axis labels are the bean names in list order,
        // matching the order of the entries.
        radarCard.setRadarData(radarDataList, listDetail.size(), titleViewStr);
        dialog.show();
    }
}
