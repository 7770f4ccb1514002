/*
 * Binds the videos of a training task to list rows showing name, source category, cover, progress
 * and finish status, and highlights the row whose position equals the current playing index.
 * Callers move the highlight with setCurrentPlayingIndex, which stores the index and rebinds all
 * rows so the previous row loses its highlighted background. Row clicks are forwarded, with the
 * item and its bound position, to the click listener held by the base adapter when one is set. A
 * task detail object is kept from construction, and a seconds-to-text duration formatter is also
 * provided.
 */
package com.zaldevik.wit.iov.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.bean.message.TrainingTaskDetailResponse;
import com.zaldevik.wit.iov.message.R;

public class TrainingVideoListAdapter extends WitIovAdapter<TrainingTaskDetailResponse.VideoItem, TrainingVideoListAdapter.ViewHolder> {
    
    private TrainingTaskDetailResponse taskDetailData;
    /**
     * -1 matches no position because adapter positions start at 0, so no row is highlighted until
     * setCurrentPlayingIndex is called.
     */
    private int currentPlayingIndex = -1;
    
    public TrainingVideoListAdapter(Context context, TrainingTaskDetailResponse taskDetailData) {
        super(context);
        this.taskDetailData = taskDetailData;
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.item_training_video_list;
    }
    
    @Override
    public ViewHolder getViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }
    
    @Override
    public void onBindView(@NonNull ViewHolder holder, TrainingTaskDetailResponse.VideoItem item, int position) {
        
        // A null item returns before any view or click listener is set.
        if (item == null) return;
        
        // 视频名称
        holder.tvVideoName.setText(item.getVideoName() != null ? item.getVideoName() : "");
                
        // 视频来源类型
        Integer sourceType = item.getSourceType();
        String sourceTypeText = "";
        
        // Only source types 1, 2 and 3 map to a label. Null or any other value, say 4, leaves the
        // text empty, which hides the view below.
        if (sourceType != null) {
            switch (sourceType) {
                case 1:
                    sourceTypeText = "防御性驾驶训练";
                    break;
                case 2:
                    sourceTypeText = "安全警示训练";
                    break;
                case 3:
                    sourceTypeText = "事件训练";
                    break;
            }
        }
        if (!TextUtils.isEmpty(sourceTypeText)) {
            holder.tvVideoSourceType.setVisibility(View.VISIBLE);
            holder.tvVideoSourceType.setText(sourceTypeText);
        } else {
            holder.tvVideoSourceType.setVisibility(View.GONE);
        }
        // 视频封面
        if (!TextUtils.isEmpty(item.getFirstFramePic())) {
            // With a cover address, the loader shows the loading mipmap and then the fail mipmap
            // on error. With no address, the video placeholder drawable is set instead.
            IovImageUtils.bindImageView(holder.itemView.getContext(), holder.ivVideoCover, item.getFirstFramePic(),
                    R.mipmap.ic_icon_loading, R.mipmap.ic_icon_load_fail);
        }else{
            holder.ivVideoCover.setImageResource(R.drawable.bg_video_placeholder);
        }
        // 训练进度
        Integer playProgress = item.getPlayProgress();
        // The progress view stays visible either way: 60 shows the label followed by 60%, while
        // null shows the label alone.
        if (playProgress != null) {
            holder.tvVideoProgress.setVisibility(View.VISIBLE);
            holder.tvVideoProgress.setText("培训进度 " + playProgress + "%");
        }else{
            holder.tvVideoProgress.setVisibility(View.VISIBLE);
            holder.tvVideoProgress.setText("培训进度");
        }
        
        // 完成状态
        Integer finishFlag = item.getFinishFlag();
        // Only a flag equal to 1 counts as finished. Null, 0 or any other value takes the
        // unfinished text, colour and background.
        if (finishFlag != null && finishFlag == 1) {
            holder.tvFinishStatus.setText("已完成");
            holder.tvFinishStatus.setTextColor(ResourcesUtils.getColor(R.color.training_finish_color));
            holder.tvFinishStatus.setBackgroundResource(R.drawable.shape_training_status_finish);
        } else {
            holder.tvFinishStatus.setText("未完成");
            holder.tvFinishStatus.setTextColor(ResourcesUtils.getColor(R.color.training_doing_color));
            holder.tvFinishStatus.setBackgroundResource(R.drawable.shape_training_status_doing);
        }
        
        // 设置选中状态
        if (position == currentPlayingIndex) {
            // Both branches set a background, so a recycled row does not keep the highlight of an
            // earlier position.
            holder.itemView.setBackgroundResource(R.drawable.shape_training_video_item_selected_bg);
        }else{
            holder.itemView.setBackgroundResource(R.drawable.shape_training_video_item_bg);
        }
        
        // 点击事件
        holder.itemView.setOnClickListener(v -> {
            // The listener is checked at click time, so one set after binding is still used. The
            // position passed is the one captured when this row was bound.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, position);
            }
        });
    }
    
    
    /**
     * 格式化时长
     */
    private String formatDuration(long seconds) {
        // Zero or negative input returns a placeholder string instead of a duration.
        if (seconds <= 0) {
            return "--";
        }
        
        // Splits the total into parts: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, while
        // 45 gives 0, 0 and 45.
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long remainingSeconds = seconds % 60;
        
        // Under an hours value the minutes are always included, even when zero, so 3605 gives 1
        // hour, 0 minutes and 5 seconds. 3600 drops the zero seconds and keeps hours and minutes.
        if (hours > 0) {
            if (remainingSeconds > 0) {
                return hours + "小时" + minutes + "分钟" + remainingSeconds + "秒";
            } else {
                return hours + "小时" + minutes + "分钟";
            }
        } else if (minutes > 0) {
            if (remainingSeconds > 0) {
                return minutes + "分钟" + remainingSeconds + "秒";
            } else {
                return minutes + "分钟";
            }
        } else {
            return remainingSeconds + "秒";
        }
    }
    
    
    /**
     * 设置当前播放索引
     */
    public void setCurrentPlayingIndex(int index) {
        // Any int is accepted, and a value matching no position clears the highlight from all
        // rows.
        this.currentPlayingIndex = index;
        // Rebinds every row, so both the old and the new playing row update their backgrounds.
        notifyDataSetChanged();
    }
    
    public static class ViewHolder extends BaseIovViewHolder {
        ImageView ivVideoCover;
        TextView tvVideoName;
        TextView tvVideoSourceType;
        TextView tvVideoProgress;
        TextView tvFinishStatus;
        
        /**
         * Looks up the five child views once per inflated row.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ivVideoCover = itemView.findViewById(R.id.iv_video_cover);
            tvVideoName = itemView.findViewById(R.id.tv_video_name);
            tvVideoSourceType = itemView.findViewById(R.id.tv_video_source_type);
            tvVideoProgress = itemView.findViewById(R.id.tv_video_progress);
            tvFinishStatus = itemView.findViewById(R.id.tv_finish_status);
        }
    }
}
