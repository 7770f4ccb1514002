/*
 * Binds each system message entry to a row that shows its icon, title and an unread badge, and
 * forwards row taps to the item click listener inherited from BaseIovAdapter. The row position is
 * stored on the row view during binding and read back when the row is tapped, so a click reports
 * the position from that row's latest bind.
 */
package com.zaldevik.wit.iov.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.uikit.widget.tabsegment.utils.UnreadMsgUtils;
import com.tencent.cloud.uikit.widget.tabsegment.widget.MsgView;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.entity.MsgSystemItemBean;

public class MsgSystemAdapter extends BaseIovAdapter<MsgSystemItemBean, MsgSystemAdapter.Holder> {


    public static class Holder extends BaseIovViewHolder {
        ImageView mIvIcon;
        TextView mTvTitle;
        MsgView mMvTip;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mIvIcon = itemView.findViewById(R.id.iv_item_msg_icon);
            mTvTitle = itemView.findViewById(R.id.iv_item_msg_name);
            mMvTip = itemView.findViewById(R.id.rtv_msg_tip);
        }
    }

    @Override
    public Holder getViewHolder(View itemView) {
        return new Holder(itemView);
    }

    @Override
    public void onBindView(@NonNull Holder holder, MsgSystemItemBean item, int position) {


        holder.mIvIcon.setImageResource(item.getIconRes());
        holder.mTvTitle.setText(item.getTitle());
        // A count of zero or below hides the badge entirely. A positive count, for example 3,
        // makes the badge visible and hands the number to UnreadMsgUtils to draw.
        if (item.getUnReadMsg() <= 0) {
            holder.mMvTip.setVisibility(View.GONE);
        } else {
            holder.mMvTip.setVisibility(View.VISIBLE);
            UnreadMsgUtils.show(holder.mMvTip, item.getUnReadMsg());
        }
        // onItemViewClick reads this tag to find the item again, so the tag must hold an Integer
        // or the cast there fails.
        holder.itemView.setTag(position);
        // the click lambda is wrapped by SingleClickAspect
        holder.itemView.setOnClickListener(v -> onItemViewClick(v));
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_main_message;
    }

    public MsgSystemAdapter(Context context) {
        super(context);
    }

    /**
     * Does nothing when no listener is set; otherwise it resolves the tapped row's item through
     * getItem using the tagged position.
     */
    private void onItemViewClick(View v) {
        if (onItemClickListener != null) {
            int position = (int) v.getTag();
            onItemClickListener.onItemClick(getItem(position), position);
        }
    }

}
