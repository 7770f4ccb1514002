/*
 * Lists plain strings as text rows that share an adjustable text gravity, and forwards each tap to
 * the item click listener with the string and its position.
 */
package com.zaldevik.wit.iov.base.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.R;

public class SimpleListAdapter extends WitIovAdapter<String, SimpleListAdapter.SimpleListHolder> {

    /**
     * One gravity applies to all rows; it stays centered until setTextGravity changes it.
     */
    private int textGravity = Gravity.CENTER;

    public SimpleListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_spinner_simple_item;
    }

    @Override
    public SimpleListHolder getViewHolder(View view) {
        return new SimpleListHolder(view);
    }

    @Override
    public void onBindView(@NonNull SimpleListHolder holder, String s, int position) {
        holder.tvSpinnerItem.setText(s);
        // Gravity is reapplied on every bind because a recycled view keeps the value from its
        // previous binding.
        holder.tvSpinnerItem.setGravity(textGravity);
        holder.itemView.setOnClickListener(v -> {
            if (null != onItemClickListener) {
                onItemClickListener.onItemClick(s, position);
            }
        });
    }

    public void setTextGravity(int textGravity) {
        // Skips the refresh when the gravity is unchanged; otherwise each existing row is notified
        // so that rebinding applies the new value.
        if (this.textGravity == textGravity) {
            return;
        }
        this.textGravity = textGravity;
        for (int i = 0; i < getData().size(); i++) {
            notifyItemChanged(i);
        }
    }

    public static class SimpleListHolder extends BaseIovViewHolder {

        TextView tvSpinnerItem;

        public SimpleListHolder(@NonNull View itemView) {
            super(itemView);
            tvSpinnerItem = itemView.findViewById(R.id.tv_spinner_item);
        }

    }

}
