/*
 * Shows feature entries as cards with a title, a description and a background image taken from a
 * drawable resource id in the bean, and forwards card taps to the adapter's item listener.
 */
package com.zaldevik.wit.iov.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.message.FunctionItemBean;
import com.zaldevik.wit.iov.message.R;

public class FunctionListAdapter extends WitIovAdapter<FunctionItemBean, FunctionListAdapter.FunctionItemViewHolder> {

    public FunctionListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_function;
    }

    @Override
    public FunctionItemViewHolder getViewHolder(View view) {
        return new FunctionItemViewHolder(view);
    }

    @Override
    public void onBindView(@NonNull FunctionItemViewHolder holder, FunctionItemBean o, int position) {
        holder.tvTitle.setText(o.getFunctionTitle());
        holder.tvDesc.setText(o.getFunctionDesc());
        // The bean holds a resource id, not an image address, so the background is set directly
        // with no image loading.
        holder.ivBg.setImageResource(o.getFunctionBgRes());

        // The item and position are captured at bind time instead of read from a tag. Each bind
        // replaces the handler, and the listener is looked up on every tap, so a listener set
        // after binding is still used.
        holder.itemView.setOnClickListener(v -> {
            LogUtils.d("OnClickListener");
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(o, position);
            }
        });
    }

    public static class FunctionItemViewHolder extends BaseIovViewHolder {

        TextView tvTitle;
        TextView tvDesc;
        ImageView ivBg;

        public FunctionItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_function_title);
            tvDesc = itemView.findViewById(R.id.tv_function_describe);
            ivBg = itemView.findViewById(R.id.iv_function_bg);
        }
    }
}
