/*
 * Lists live-link channels as labels such as 通道2, with the view's selected state taken from each
 * bean and taps forwarded to onItemClickListener. The constructor turns off the base adapter's
 * empty setting. The label text comes from the public static getChannelName, which can also be
 * called without an adapter instance.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.car.MtaLiveLinkItemBean;
import com.zaldevik.wit.iov.car.R;

/**
 * 通道选择列表
 */
public class MtaChannelAdapter extends WitIovAdapter<MtaLiveLinkItemBean, MtaChannelAdapter.ChannelHolder> {

    public MtaChannelAdapter(Context context) {
        super(context);
        setUseEmpty(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_mta_channel;
    }

    @Override
    public ChannelHolder getViewHolder(View view) {
        return new ChannelHolder(view);
    }

    @Override
    public void onBindView(@NonNull ChannelHolder holder, MtaLiveLinkItemBean bean, int position) {
        // A null bean leaves the row untouched, so the row keeps whatever a recycled view last
        // showed.
        if (bean == null) {
            return;
        }
        holder.tvChannel.setText(getChannelName(bean));
        // The selected state is read from the bean only at bind time, so a change to isSelected
        // appears only after this row is bound again.
        holder.tvChannel.setSelected(bean.isSelected());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener == null) {
                return;
            }
            // The lambda captures the bean and position of this bind, and each rebind replaces the
            // handler.
            onItemClickListener.onItemClick(bean, position);
        });
    }

    public static String getChannelName(MtaLiveLinkItemBean bean) {
        // A null bean or null channel gives the bare prefix 通道. A channel of 3 gives 通道3.
        return bean == null || bean.getChannel() == null ? "通道" : "通道" + bean.getChannel();
    }

    public static class ChannelHolder extends BaseIovViewHolder {

        TextView tvChannel;

        public ChannelHolder(@NonNull View itemView) {
            super(itemView);
            tvChannel = itemView.findViewById(R.id.tv_mta_channel);
            // If the layout has no tv_mta_channel child but its root view is itself a TextView,
            // the root is used as the label.
            if (null == tvChannel && itemView instanceof TextView) {
                tvChannel = (TextView) itemView;
            }

        }
    }
}
