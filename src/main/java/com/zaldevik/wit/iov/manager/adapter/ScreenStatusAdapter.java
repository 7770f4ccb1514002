/*
 * Shows a list of status titles, copying each bean's selected flag onto its row view and reporting
 * taps to the inherited item-click listener.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.manager.ScreenStatusBean;
import com.zaldevik.wit.iov.manager.R;

public class ScreenStatusAdapter extends WitIovAdapter<ScreenStatusBean, ScreenStatusAdapter.ScreenStatusHolder> {

    @Override
    public int getLayoutId() {
        return R.layout.view_screen_status_item;
    }

    public ScreenStatusAdapter(Context context) {
        super(context);
    }

    @Override
    public ScreenStatusHolder getViewHolder(View item) {
        return new ScreenStatusHolder(item);
    }

    @Override
    public void onBindView(@NonNull ScreenStatusHolder holder, ScreenStatusBean entity, int position) {
        holder.setData(entity);
        // Copies the bean's flag to the view's selected state on every bind, so a recycled row
        // does not keep another row's selection; this adapter never changes the flag itself.
        holder.itemView.setSelected(entity.isSelected());
        // The listener is attached only when one is set at bind time and captures this row's
        // entity and position.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(entity, position);
                }
            });
        }
    }

    public static class ScreenStatusHolder extends BaseIovViewHolder {

        TextView tvStatus;

        public ScreenStatusHolder(@NonNull View itemView) {
            super(itemView);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }

        public void setData(ScreenStatusBean entity) {
            this.tvStatus.setText(entity.getTitle());
        }
    }

}
