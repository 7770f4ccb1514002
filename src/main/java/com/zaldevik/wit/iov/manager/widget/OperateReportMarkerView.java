/*
 * Chart marker that shows a tooltip for a highlighted point, built from three parallel lists of
 * labels, mileages and attendance rates. setData must supply the lists first; refreshContent then
 * picks entries by the point's x index, and getOffset places the box above that point.
 */
package com.zaldevik.wit.iov.manager.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.zaldevik.wit.iov.manager.R;

import java.util.List;

@SuppressLint("ViewConstructor")
public class OperateReportMarkerView extends MarkerView {

    public final TextView tvContent;
    public List<String> labels;
    public List<Double> mileages;
    public List<Double> attendanceRates;

    public OperateReportMarkerView(Context context) {
        super(context, R.layout.view_line_marker_view);
        tvContent = findViewById(R.id.tv_content);
    }


    public void setData(List<String> labels,
                        List<Double> mileages,
                        List<Double> attendanceRates) {
        this.labels = labels;
        this.mileages = mileages;
        this.attendanceRates = attendanceRates;
    }

    @Override
    public MPPointF getOffset() {
        // The offset centres the marker horizontally on the point and lifts it by its full height,
        // so it sits just above.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // The x value is truncated to a list index, e.g. 2.7 becomes 2, so entries are expected at
        // whole-number x positions.
        int index = (int) e.getX();

        StringBuilder content = new StringBuilder();

        // Each list is bounds-checked on its own, so a null or shorter list only drops its own
        // line instead of throwing.
        if (labels != null && index >= 0 && index < labels.size()) {
            content.append(labels.get(index)).append("\n");
        }

        if (mileages != null && index >= 0 && index < mileages.size()) {
            // Values are shown with one decimal place in the default locale, e.g. 12.345 becomes
            // "12.3".
            content.append("里程: ")
                    .append(String.format("%.1f", mileages.get(index)))
                    .append("km\n");
        }

        if (attendanceRates != null && index >= 0 && index < attendanceRates.size()) {
            content.append("出勤: ")
                    .append(String.format("%.1f", attendanceRates.get(index)))
                    .append("%");
        }

        // trim removes the trailing newline left when the mileage or attendance line is missing.
        tvContent.setText(content.toString().trim());

        // The base call comes after the text is set, so it works with the new content.
        super.refreshContent(e, highlight);
    }
}
