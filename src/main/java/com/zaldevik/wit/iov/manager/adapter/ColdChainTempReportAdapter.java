/*
 * Fills a table-like list of temperature reports. Position 0, or a null item, is drawn as the
 * header row with column titles. Every other row shows a report's time, the temperature and
 * humidity of two probes, and the state of two doors, and rows alternate background colours by
 * position. formatMagnetic maps the door state strings, and TempHolder holds the looked-up cells.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.manager.ColdChainTempProbeBean;
import com.zaldevik.wit.iov.bean.manager.ColdChainTempReportBean;
import com.zaldevik.wit.iov.manager.R;

/**
 * 冷链管理-温度监控-点击车列表项目-温度上报列表项目
 */
public class ColdChainTempReportAdapter extends
        WitIovAdapter<ColdChainTempReportBean, ColdChainTempReportAdapter.TempHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.view_item_cold_chain_temp_report;
    }

    @Override
    public TempHolder getViewHolder(View view) {
        return new TempHolder(view);
    }

    @Override
    public void onBindView(@NonNull TempHolder holder, ColdChainTempReportBean item, int position) {
        // Position 0 is always drawn as the header, so whatever item sits there is never shown as
        // data. The header uses its own blue background.
        if (position == 0 || item == null) {
            holder.itemView.setBackgroundResource(R.color.app_com_blue_0F7);

            holder.tv_time.setText("时间");
            holder.tv_temp_one.setText("温度1");
            holder.tv_temp_two.setText("温度2");
            holder.tv_humidity_one.setText("湿度1");
            holder.tv_humidity_two.setText("湿度2");
            holder.tv_door_one.setText("门1");
            holder.tv_door_two.setText("门2");
            // The header returns early, so it never gets the alternating background used by data
            // rows.
            return;
        }

        // The time is shown as month-day hour:minute; a null timestamp shows "-".
        if (item.getTimestamp() != null) {
            holder.tv_time.setText(
                    DateTimeUtils.getDateTime(item.getTimestamp(), "MM-dd HH:mm")
            );
        } else {
            holder.tv_time.setText("-");
        }

        // A missing probe shows "-" in both its temperature and its humidity column. A probe that
        // is present passes its strings through unchanged.
        ColdChainTempProbeBean prode1 = item.getProde1();
        ColdChainTempProbeBean prode2 = item.getProde2();
        holder.tv_temp_one.setText(prode1 != null ? prode1.getTemperature() : "-");
        holder.tv_temp_two.setText(prode2 != null ? prode2.getTemperature() : "-");

        holder.tv_humidity_one.setText(prode1 != null ? prode1.getHumidity() : "-");
        holder.tv_humidity_two.setText(prode2 != null ? prode2.getHumidity() : "-");

        holder.tv_door_one.setText(formatMagnetic(item.getMagnetic1()));
        holder.tv_door_two.setText(formatMagnetic(item.getMagnetic2()));

        // Even positions are grey and odd ones white. Because position 0 is the header, the first
        // data row (position 1) is white and the second is grey.
        holder.itemView.setBackgroundResource(
                position % 2 == 0 ? R.color.app_com_grey_FAFAFA : R.color.white
        );
    }

    private String formatMagnetic(String value) {
        // "ON" shows open, any other non-empty value shows closed, and a null or empty value shows
        // unknown. The match is case-sensitive, so "on" shows closed.
        return TextUtils.isEmpty(value) ? "未知" : ("ON".equals(value) ? "开" : "关");
    }

    public static class TempHolder extends BaseIovViewHolder {

        TextView tv_time;
        TextView tv_temp_one;
        TextView tv_temp_two;
        TextView tv_humidity_one;
        TextView tv_humidity_two;
        TextView tv_door_one;
        TextView tv_door_two;

        public TempHolder(@NonNull View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_temp_one = itemView.findViewById(R.id.tv_temp_one);
            tv_temp_two = itemView.findViewById(R.id.tv_temp_two);
            tv_humidity_one = itemView.findViewById(R.id.tv_humidity_one);
            tv_humidity_two = itemView.findViewById(R.id.tv_humidity_two);
            tv_door_one = itemView.findViewById(R.id.tv_door_one);
            tv_door_two = itemView.findViewById(R.id.tv_door_two);
        }
    }

    public ColdChainTempReportAdapter(Context context) {
        super(context);
    }
}
