/*
 * Shows a list of plain strings, one per row in a single title text view. A tap on a row reports
 * the string and its position through the base adapter's onItemClickListener.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.car.R;

/**
 * 驾驶分析周期选择列表
 */
public class DrivingAnalysisCycleAdapter extends WitIovAdapter<String, DrivingAnalysisCycleAdapter.CycleHolder> {
    public DrivingAnalysisCycleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_select_str;
    }

    @Override
    public CycleHolder getViewHolder(View view) {
        return new CycleHolder(view);
    }

    @Override
    public void onBindView(@NonNull CycleHolder holder, String bean, int position) {
        holder.textView.setText(bean);
        // The position is stored as a tag, and the click handler reads it back and looks the
        // string up again with getItem. The report therefore uses the adapter's data at the moment
        // of the click.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(v -> {
            // The listener is checked when the click happens, not at bind time, so a listener set
            // after binding still receives taps.
            if (onItemClickListener != null) {
                int pos = (int) v.getTag();
                onItemClickListener.onItemClick(getItem(pos), pos);
            }
        });
    }

    public static class CycleHolder extends BaseIovViewHolder {

        TextView textView;

        public CycleHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_title);
        }
    }
}
