/*
 * Binds each training task item to a list row with its title, deadline, optional video count and
 * progress, and a first-frame thumbnail, and makes the whole row open the training video playback
 * route. The base adapter takes the row layout from getLayoutId, builds holders through
 * getViewHolder and calls onBindView for each position. The holder looks up the row's child views
 * once, so binding only sets their content and listeners.
 */
package com.zaldevik.wit.iov.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.bean.message.TrainingTaskListResponse;
import com.zaldevik.wit.iov.message.R;

import com.alibaba.android.arouter.launcher.ARouter;

public class TrainingListAdapter extends BaseIovAdapter<TrainingTaskListResponse.TrainingTaskItem, TrainingListAdapter.TrainingHolder> {

    public TrainingListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_training_list;
    }

    @Override
    public TrainingHolder getViewHolder(View itemView) {
        return new TrainingHolder(itemView);
    }

    @Override
    public void onBindView(@NonNull TrainingHolder holder, TrainingTaskListResponse.TrainingTaskItem item, int position) {
        holder.tvTitle.setText(item.getTaskName());
        // A null deadline is replaced by an empty string before it reaches the view.
        holder.tvEndTime.setText(item.getDeadline() != null ? item.getDeadline() : "");

        // 视频数量
        if (item.getTotalVideoCount() != null) {
            // Each branch sets visibility explicitly, because a recycled holder may still hold the
            // state of an earlier item. A count of 12 shows as the label followed by 12.
            holder.tvVideoCount.setText("视频数量：" + item.getTotalVideoCount());
            holder.tvVideoCount.setVisibility(View.VISIBLE);
        } else {
            holder.tvVideoCount.setVisibility(View.GONE);
        }
        // 进度
        if (item.getProgress() != null) {
            // A progress of 40 shows as the label, 40 and a percent sign; a null progress hides
            // the view.
            holder.tvProgress.setText("已完成" + item.getProgress() + "%");
            holder.tvProgress.setVisibility(View.VISIBLE);
        } else {
            holder.tvProgress.setVisibility(View.GONE);
        }

        // 加载视频首帧图
        if (item.getFirstFramePic() != null && !item.getFirstFramePic().isEmpty()) {
            // The same placeholder drawable is used while loading and on failure. A null or empty
            // address skips loading and sets the placeholder directly.
            IovImageUtils.bindImageView(holder.itemView.getContext(), holder.ivThumbnail,
            item.getFirstFramePic(), // 加载视频首帧图地址
            R.drawable.bg_video_placeholder, R.drawable.bg_video_placeholder);
        } else {
            holder.ivThumbnail.setImageResource(R.drawable.bg_video_placeholder);
        }

        holder.itemView.setOnClickListener(view -> {
            // Navigates by route path with the task id and name, and a null type falls back to 1.
            // The lambda captures this item, so each rebind replaces the listener with one for the
            // new item.
            ARouter.getInstance().build("/message/training_video_play")
            .withString("task_id", item.getTaskId())
            .withString("video_title", item.getTaskName())
            .withInt("type", item.getType() != null ? item.getType() : 1)
            .navigation();
        });
    }

    public static class TrainingHolder extends BaseIovViewHolder {
        ImageView ivThumbnail;
        TextView tvTitle;
        TextView tvEndTime;
        TextView tvVideoCount;
        TextView tvProgress;

        /**
         * Resolves the five child views once per inflated row so that binding needs no lookups.
         */
        public TrainingHolder(@NonNull View itemView) {
            super(itemView);
            ivThumbnail = itemView.findViewById(R.id.iv_video_thumbnail);
            tvTitle = itemView.findViewById(R.id.tv_training_title);
            tvEndTime = itemView.findViewById(R.id.tv_end_time);
            tvVideoCount = itemView.findViewById(R.id.tv_video_count);
            tvProgress = itemView.findViewById(R.id.tv_progress);
        }
    }
}
