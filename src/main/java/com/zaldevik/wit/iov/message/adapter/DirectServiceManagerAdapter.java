/*
 * Binds service manager cards. Name and phone always show, with null shown as empty text; the
 * introduction row hides when empty; a row tap goes to the base adapter's item click listener with
 * the bound item and position.
 */
package com.zaldevik.wit.iov.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.car.DirectServiceManagerBean;
import com.zaldevik.wit.iov.message.R;

public class DirectServiceManagerAdapter extends WitIovAdapter<DirectServiceManagerBean, DirectServiceManagerAdapter.ManagerViewHolder> {

    public DirectServiceManagerAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_direct_service_manager;
    }

    @Override
    public ManagerViewHolder getViewHolder(View convertView) {
        return new ManagerViewHolder(convertView);
    }

    @Override
    public void onBindView(@NonNull ManagerViewHolder holder, DirectServiceManagerBean data, final int position) {
        holder.tvName.setText(emptyIfNull(data.getServiceManagerName()));
        holder.tvPhone.setText(emptyIfNull(data.getServiceManagerPhone()));
        String intro = data.getServiceManagerIntro();
        // Visibility is set in both branches, so a recycled row that hid an empty intro shows the
        // next non-empty one again.
        if (TextUtils.isEmpty(intro)) {
            holder.tvIntro.setVisibility(View.GONE);
        } else {
            holder.tvIntro.setVisibility(View.VISIBLE);
            holder.tvIntro.setText(intro);
        }

        holder.itemView.setOnClickListener(v -> {
            // With no listener set, row taps are ignored.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(data, position);
            }
        });
    }

    /**
     * Only null becomes empty text; every other string passes through unchanged.
     */
    private static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * Holds the three text views, looked up once per inflated row.
     */
    public static class ManagerViewHolder extends BaseIovViewHolder {

        TextView tvName;
        TextView tvPhone;
        TextView tvIntro;

        public ManagerViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_manager_name);
            tvPhone = itemView.findViewById(R.id.tv_manager_phone);
            tvIntro = itemView.findViewById(R.id.tv_manager_intro);
        }
    }
}
