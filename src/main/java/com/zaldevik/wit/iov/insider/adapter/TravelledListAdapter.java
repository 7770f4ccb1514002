/*
 * Flattens trips grouped by day into one row per trip segment and shows the day heading only above
 * each day's first segment. setDayGroups builds TrendRecord rows and passes them to setData, and
 * onBindView reads them back through the record's generic fields. selected marks a day's first
 * row, title holds the day, status the segment count, code the total mileage, remark the segment
 * id and content the segment text.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.insider.TripSegmentDayBean;
import com.zaldevik.wit.iov.bean.insider.TripSegmentItemBean;
import com.zaldevik.wit.iov.insider.R;

import java.util.ArrayList;
import java.util.List;

public class TravelledListAdapter extends WitIovAdapter<TrendRecord, TravelledListAdapter.TravelledListHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.view_vehicle_travelled_item;
    }

    @Override
    public TravelledListHolder getViewHolder(View view) {
        return new TravelledListHolder(view);
    }

    public TravelledListAdapter(Context context) {
        super(context);
    }


    /**
     * 把按天数据展开为行程段列表，每天的第一段显示日标题。
     */
    public void setDayGroups(List<TripSegmentDayBean> dayList) {
        // A new list is built on every call, so a null dayList still reaches setData, but with an
        // empty list.
        List<TrendRecord> records = new ArrayList<>();
        if (dayList != null) {
            for (TripSegmentDayBean dayBean : dayList) {
                // Days that are null or have no segments add no rows, so no header appears for
                // them.
                if (dayBean == null || dayBean.getList() == null || dayBean.getList().isEmpty()) {
                    continue;
                }
                // The flag is reset per day so only the first non-null segment carries the header;
                // skipped null segments do not use it up. For example, segments [null, A, B] give
                // A selected=true and B selected=false.
                boolean firstInDay = true;
                for (TripSegmentItemBean segmentBean : dayBean.getList()) {
                    if (segmentBean == null) {
                        continue;
                    }
                    TrendRecord record = new TrendRecord();
                    record.setSelected(firstInDay);
                    record.setTitle(dayBean.getDay());
                    // Every row of a day repeats the day-level values, though only the header row
                    // displays them.
                    record.setStatus(dayBean.getSegmentCount());
                    record.setCode(dayBean.getTotalMileage());
                    record.setRemark(segmentBean.getId());
                    // A missing start or end time is stored as 0 instead of null.
                    record.setStartTime(segmentBean.getStartTime() == null ? 0 : segmentBean.getStartTime());
                    record.setEndTime(segmentBean.getEndTime() == null ? 0 : segmentBean.getEndTime());
                    record.setContent(segmentBean.getValue());
                    records.add(record);
                    firstInDay = false;
                }
            }
        }
        setData(records);
    }

    @Override
    public void onBindView(@NonNull TravelledListHolder holder, TrendRecord item, int position) {
        // Only the segment text is tappable, not the header; the listener gets the record and its
        // bind-time position.
        holder.tvSegmentValue.setOnClickListener(v -> {
            if (onItemClickListener == null) {
                return;
            }
            onItemClickListener.onItemClick(item, position);
        });

        // Rows are recycled, so non-first rows must hide the header explicitly, or a reused view
        // would keep an earlier day's heading.
        if (item.getSelected()) {
            holder.llDayHeader.setVisibility(View.VISIBLE);
            holder.tvDay.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            // Missing mileage shows as "--". For example, status 3 with code "42.5" reads
            // 行程共3段-42.5 km.
            String totalMileage = TextUtils.isEmpty(item.getCode()) ? "--" : item.getCode();
            holder.tvDaySummary.setText("行程共" + item.getStatus() + "段-" + totalMileage + " km");
        } else {
            holder.llDayHeader.setVisibility(View.GONE);
        }

        holder.tvSegmentValue.setText(TextUtils.isEmpty(item.getContent()) ? "" : item.getContent());
    }

    public static class TravelledListHolder extends BaseIovViewHolder {

        private final LinearLayout llDayHeader;
        private final TextView tvDay;
        private final TextView tvDaySummary;

        private final TextView tvSegmentValue;

        public TravelledListHolder(@NonNull View itemView) {
            super(itemView);
            llDayHeader = itemView.findViewById(R.id.ll_day_header);
            tvDay = itemView.findViewById(R.id.tv_day);
            tvDaySummary = itemView.findViewById(R.id.tv_day_summary);
            tvSegmentValue = itemView.findViewById(R.id.tv_segment_value);
        }

    }
}
