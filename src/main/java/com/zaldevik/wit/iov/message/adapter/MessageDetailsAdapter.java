/*
 * Binds the rows of one message category's detail list. Each MessageDetailBean shows its formatted
 * send time and content. When a bean carries extra data, the category passed to the constructor
 * decides whether an action strip (divider, icon and label) appears and which screen it opens. The
 * strip is hidden at the start of every bind and shown again only when category, jump type and the
 * field that jump needs all match. One NavigationDialog is created lazily and shared by all rows.
 * Row taps read the position stored in the view's tag and pass the item back through the base
 * adapter's item listener.
 */
package com.zaldevik.wit.iov.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.router.RouterUtils;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.widget.NavigationDialog;
import com.zaldevik.wit.iov.bean.message.MessageDetailBean;
import com.zaldevik.wit.iov.message.R;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 单个消息详情
 */
public class MessageDetailsAdapter extends WitIovAdapter<MessageDetailBean, MessageDetailsAdapter.MessageViewHolder> {
    /**
     * Compared against fixed strings in onBindView and must be non-null, since a switch on a null
     * String throws NullPointerException.
     */
    private final String messageType;
    /**
     * Built on the first navigation tap and reused afterwards for every row.
     */
    private NavigationDialog mNavDialog;

    public MessageDetailsAdapter(Context context, String messageType) {
        super(context);
        this.messageType = messageType;
    }

    public static class MessageViewHolder extends BaseIovViewHolder {
        TextView mTvDetailsInfo;
        TextView mTvDetailsTime;
        View mViewLine;
        View mViewAction;//点击区 维保预约，前往导航
        ImageView mIvActionIcon;//维保预约，前往导航
        TextView mTvActionName;//维保预约，前往导航

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            // Resolved once per holder; onBindView assumes every one of these ids exists in
            // view_item_message_details_info.
            mTvDetailsInfo = itemView.findViewById(R.id.tv_message_content_info);
            mViewLine = itemView.findViewById(R.id.view_message_content_line);
            mViewAction = itemView.findViewById(R.id.view_message_content_action);
            mIvActionIcon = itemView.findViewById(R.id.iv_message_content_icon);
            mTvActionName = itemView.findViewById(R.id.tv_message_content_name);
            mTvDetailsTime = itemView.findViewById(R.id.tv_message_content_time);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_message_details_info;
    }

    @Override
    public MessageViewHolder getViewHolder(View view) {
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindView(@NonNull MessageViewHolder holder, MessageDetailBean infoBean, int position) {
        // Time formatting is delegated to DateTimeUtils; the content is shown as it comes.
        holder.mTvDetailsTime.setText(DateTimeUtils.formatDisplayTime(infoBean.getSendTime()));
        holder.mTvDetailsInfo.setText(infoBean.getMsgContent());

        // Reset first because holders are recycled. Without it, a row with no extra or an
        // unmatched category would keep the strip from a previous message.
        holder.mViewLine.setVisibility(View.GONE);
        holder.mViewAction.setVisibility(View.GONE);
        if (null != infoBean.getExtra()) {
            // The category chooses the action; ALERT and SYSTEM add none, and any other unknown
            // category hides the strip again.
            switch (messageType) {
                case "MAINTAIN":
                    // The jump type is boxed, so it is null-checked before == unboxes it; only
                    // type 1 shows the maintenance booking entry.
                    if (null != infoBean.getExtra().getJumpType() && infoBean.getExtra().getJumpType() == 1) {
                        holder.mViewLine.setVisibility(View.VISIBLE);
                        holder.mViewAction.setVisibility(View.VISIBLE);
                        holder.mTvActionName.setText("维保预约");
                        holder.mIvActionIcon.setImageResource(R.drawable.ic_icon_news_maintenance);
                        holder.mViewAction.setOnClickListener(v -> RouterUtils.navigation("/car/car_path_maintenance"));
                    }
                    break;
                case "INFORM":
                    // Each INFORM jump type needs its own field: 1 an appointment number, 2 a VIN,
                    // 3 a rescue unique id. If that field is empty the strip stays hidden.
                    if (null != infoBean.getExtra().getJumpType()) {
                        switch (infoBean.getExtra().getJumpType()) {
                            case 1://维保
                                if (!TextUtils.isEmpty(infoBean.getExtra().getAppointmentNum())) {
                                    holder.mViewLine.setVisibility(View.VISIBLE);
                                    holder.mViewAction.setVisibility(View.VISIBLE);
                                    holder.mTvActionName.setText("去评价");
                                    holder.mIvActionIcon.setImageResource(R.drawable.ic_icon_news_evaluation);
                                    holder.mViewAction.setOnClickListener(v -> {
                                        // The extra is read again when clicked and passed to the
                                        // route as one named string parameter.
                                        RouterUtils.navigation("/car/details_maintenance", "maintenance_appointmentnum", infoBean.getExtra().getAppointmentNum());
                                    });
                                }
                                break;
                            case 2://车辆详情
                                if (!TextUtils.isEmpty(infoBean.getExtra().getVin())) {
                                    holder.mViewLine.setVisibility(View.VISIBLE);
                                    holder.mViewAction.setVisibility(View.VISIBLE);
                                    holder.mTvActionName.setText("查看详情");
                                    holder.mIvActionIcon.setImageResource(R.drawable.ic_icon_news_details);
                                    holder.mViewAction.setOnClickListener(v -> {
                                        // Uses the router builder directly to pass the VIN under
                                        // the key car_vin.
                                        ARouter.getInstance().build("/car/vehicle_details").withString("car_vin", infoBean.getExtra().getVin()).navigation();
                                    });
                                }
                                break;
                            case 3://救援
                                if (!TextUtils.isEmpty(infoBean.getExtra().getUniqueId())) {
                                    holder.mViewLine.setVisibility(View.VISIBLE);
                                    holder.mViewAction.setVisibility(View.VISIBLE);
                                    holder.mTvActionName.setText("去评价");
                                    holder.mIvActionIcon.setImageResource(R.drawable.ic_icon_news_evaluation);
                                    holder.mViewAction.setOnClickListener(v -> {
                                        RouterUtils.navigation("/car/rescue_details", "rescue_unique_id", infoBean.getExtra().getUniqueId());
                                    });
                                }
                                break;
                            default:
                                holder.mViewLine.setVisibility(View.GONE);
                                holder.mViewAction.setVisibility(View.GONE);
                                break;
                        }
                    }
                    break;
                case "ALERT":
                    break;
                case "FAULT":
                    // Both coordinates must be non-empty, and Double.parseDouble at click time
                    // needs them to be numeric strings. Here the divider is shown while the action
                    // view is left GONE.
                    if (!TextUtils.isEmpty(infoBean.getExtra().getLatitude()) && !TextUtils.isEmpty(infoBean.getExtra().getLongitude())) {
                        holder.mViewLine.setVisibility(View.VISIBLE);
                        holder.mViewAction.setVisibility(View.GONE);//暂不展示
                        holder.mTvActionName.setText("导航前往");
                        holder.mIvActionIcon.setImageResource(R.drawable.ic_icon_news_navigate);
                        holder.mViewAction.setOnClickListener(v -> {
                            //打开导航弹窗
                            if (null == mNavDialog) {
                                mNavDialog = new NavigationDialog(getmContext());
                            }
                            mNavDialog.show(Double.parseDouble(infoBean.getExtra().getLatitude()), Double.parseDouble(infoBean.getExtra().getLongitude()));
                        });
                    }
                    break;
                case "SYSTEM":
                    break;
                default:
                    holder.mViewLine.setVisibility(View.GONE);
                    holder.mViewAction.setVisibility(View.GONE);
                    break;
            }
        }
        // The click handler reads this tag back, so the item is fetched with getItem at click time
        // instead of being captured in the lambda.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The tag holds a boxed Integer, which this cast unboxes.
                int index = (int) v.getTag();
                onItemClickListener.onItemClick(getItem(index),index);
            }
        });
    }

    @Override
    public String getDefaultEmptyText() {
        // Text and icon the base adapter uses for its empty state when there are no messages.
        return "暂无消息";
    }

    @Override
    public int getDefaultEmptyIcon() {
        return R.mipmap.ic_default_empty_img_no_msg;
    }
}
