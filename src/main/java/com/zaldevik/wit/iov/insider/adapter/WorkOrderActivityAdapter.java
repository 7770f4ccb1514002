/*
 * Binds activity beans into a striped list: each row shows the activity's code, name and number. A
 * row click reports the bean and its position to the base adapter's item listener.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.insider.WorkOrderActivityBean;
import com.zaldevik.wit.iov.insider.R;

public class WorkOrderActivityAdapter extends WitIovAdapter<WorkOrderActivityBean, WorkOrderActivityAdapter.WorkOrderActivityHolder> {

    public static class WorkOrderActivityHolder extends BaseIovViewHolder {
        TextView tvNumber;
        TextView tvName;
        TextView tvCount;

        public WorkOrderActivityHolder(@NonNull View itemView) {
            super(itemView);
            tvNumber = itemView.findViewById(R.id.tv_activity_number);
            tvName = itemView.findViewById(R.id.tv_activity_name);
            tvCount = itemView.findViewById(R.id.tv_activity_count);
        }
    }

    public WorkOrderActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_work_order_activity_item;
    }

    @Override
    public WorkOrderActivityHolder getViewHolder(View view) {
        return new WorkOrderActivityHolder(view);
    }

    @Override
    public void onBindView(@NonNull WorkOrderActivityHolder holder, WorkOrderActivityBean item, int position) {
        // Even positions (0, 2, 4…) use app_com_bg_color and odd ones use white. The colour is
        // reset on every bind, so recycled rows keep the stripe pattern.
        holder.itemView.setBackgroundColor(ResourcesUtils.getColor(position % 2 == 0 ? R.color.app_com_bg_color : R.color.white));
        // item is dereferenced without a null check, so the list must not hold null beans.
        holder.tvNumber.setText(item.getActivityCode());
        holder.tvName.setText(item.getActivityName());
        holder.tvCount.setText(item.getActivityNo());

        // position is captured when the row is bound, so the listener reports the index from that
        // bind.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, position);
            }
        });
    }
}
