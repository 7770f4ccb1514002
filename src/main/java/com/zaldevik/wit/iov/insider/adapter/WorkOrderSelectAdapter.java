/*
 * Binds selectable rows that each show one label, either a licence plate or a work user, with a
 * check box that mirrors the bean's selected flag. Row clicks are reported to the base adapter's
 * item listener.
 */
package com.zaldevik.wit.iov.insider.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.insider.WorkOrderSelectBean;
import com.zaldevik.wit.iov.insider.R;

public class WorkOrderSelectAdapter extends WitIovAdapter<WorkOrderSelectBean, WorkOrderSelectAdapter.WordOrderSelectHolder> {

    public static class WordOrderSelectHolder extends BaseIovViewHolder {
        TextView item;
        CheckBox itemCheck;

        public WordOrderSelectHolder(@NonNull View itemView) {
            super(itemView);

            item = itemView.findViewById(R.id.item_title);
            itemCheck = itemView.findViewById(R.id.item_check);
        }

    }

    public WorkOrderSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_work_order_select_item;
    }

    @Override
    public WordOrderSelectHolder getViewHolder(View view) {
        return new WordOrderSelectHolder(view);
    }

    @Override
    public void onBindView(@NonNull WordOrderSelectHolder holder, WorkOrderSelectBean item, int position) {
        // When both values are non-empty, the work user is written second and wins: plate P with
        // user U shows U. When both are empty no text is set, so a recycled row keeps the previous
        // row's label.
        if (!TextUtils.isEmpty(item.getLicensePlate())) {
            holder.item.setText(item.getLicensePlate());
        }
        if (!TextUtils.isEmpty(item.getWorkUser())) {
            holder.item.setText(item.getWorkUser());
        }
        // Set on every bind so a recycled row does not keep another bean's check state.
        holder.itemCheck.setChecked(item.isSelected());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, position);
            }
        });
    }
}
