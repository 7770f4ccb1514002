/*
 * Edits a list of alarm time periods backed by TimePeriodBean, each row holding a start and end
 * field plus add and delete icons. onBindView formats stored timestamps as a time of day or as a
 * date, depending on isTime. Each click writes its request into the item before calling the
 * inherited onItemClickListener: operate 1 to add, -1 to delete, and 0 to edit a field, with start
 * telling which field.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.manager.TimePeriodBean;
import com.zaldevik.wit.iov.manager.R;

public class ColdChainAlarmTimeAdapter extends WitIovAdapter<TimePeriodBean, ColdChainAlarmTimeAdapter.ColdChainAlarmTimeHolder> {

    public ColdChainAlarmTimeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_time_set;
    }

    @Override
    public ColdChainAlarmTimeHolder getViewHolder(View convertView) {
        return new ColdChainAlarmTimeHolder(convertView);
    }

    @Override
    public void onBindView(@NonNull ColdChainAlarmTimeHolder holder, TimePeriodBean item, int position) {
        // The first row never shows delete, and its click handler also returns at position 0, so
        // removal is never requested for that row.
        holder.ivTimeDelete.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        // INVISIBLE keeps the icon's space, so rows line up whether or not add is offered.
        holder.ivTimeAdd.setVisibility(item.isTime() ? View.VISIBLE : View.INVISIBLE);

        // Zero counts as unset: the text is cleared so the hint set below shows instead.
        if (item.getStartTime() != 0) {
            holder.tvTimeStart.setText(item.isTime() ? DateTimeUtils.getDateTime(item.getStartTime(), "HH:mm:ss") :
                    DateTimeUtils.getDateTime(item.getStartTime(), "yyyy-MM-dd"));
        } else {
            holder.tvTimeStart.setText("");
        }

        if (item.getEndTime() != 0) {
            holder.tvTimeEnd.setText(item.isTime() ? DateTimeUtils.getDateTime(item.getEndTime(), "HH:mm:ss") :
                    DateTimeUtils.getDateTime(item.getEndTime(), "yyyy-MM-dd"));
        } else {
            holder.tvTimeEnd.setText("");
        }

        holder.tvTimeStart.setHint(item.isTime() ? "开始时间" : "开始日期");
        holder.tvTimeEnd.setHint(item.isTime() ? "结束时间" : "结束日期");

        // Without a listener no click handlers are attached, so this check stays after the text
        // and hints are set.
        if (onItemClickListener == null) {
            return;
        }

        // Add repeats the isTime check, so date rows never send operate 1.
        holder.ivTimeAdd.setOnClickListener(v -> {
            if (!item.isTime()) {
                return;
            }
            item.setOperate(1);
            onItemClickListener.onItemClick(item, position);
        });

        holder.ivTimeDelete.setOnClickListener(v -> {
            if (position == 0) {
                return;
            }
            item.setOperate(-1);
            onItemClickListener.onItemClick(item, position);
        });

        // Each field click sends operate 0; start is true here and false for the end field, so one
        // listener serves both fields.
        holder.tvTimeStart.setOnClickListener(v -> {
            item.setOperate(0);
            item.setStart(true);
            onItemClickListener.onItemClick(item, position);
        });

        holder.tvTimeEnd.setOnClickListener(v -> {
            item.setOperate(0);
            item.setStart(false);
            onItemClickListener.onItemClick(item, position);
        });
    }

    public static class ColdChainAlarmTimeHolder extends BaseIovViewHolder {
        TextView tvTimeStart;
        TextView tvTimeEnd;
        ImageView ivTimeAdd;
        ImageView ivTimeDelete;

        public ColdChainAlarmTimeHolder(@NonNull View itemView) {
            super(itemView);
            tvTimeStart = itemView.findViewById(R.id.tv_time_start);
            tvTimeEnd = itemView.findViewById(R.id.tv_time_end);
            ivTimeAdd = itemView.findViewById(R.id.iv_time_add);
            ivTimeDelete = itemView.findViewById(R.id.iv_time_delete);
        }
    }

}
