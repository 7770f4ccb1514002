/*
 * Binds learning videos into grid cells with a cover image and a title, and sizes each cell's
 * height from the grid's width so every cell has the same shape. setGridLayoutManager must be
 * called before any row is bound, because onBindView reads the grid width and span count from it.
 */
package com.zaldevik.wit.iov.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.glide.IovImageUtils;
import com.zaldevik.wit.iov.bean.message.LearnVideoBean;
import com.zaldevik.wit.iov.message.R;

public class ServiceVideoAdapter extends WitIovAdapter<LearnVideoBean, ServiceVideoAdapter.ServiceVideoViewHolder> {

    private GridLayoutManager gridLayoutManager;

    public ServiceVideoAdapter(Context context) {

        super(context);
    }

    public void setGridLayoutManager(GridLayoutManager gridLayoutManager) {

        this.gridLayoutManager = gridLayoutManager;
    }

    public static class ServiceVideoViewHolder extends BaseIovViewHolder {
        ImageView ivVideoIcon;
        TextView tvVideoTitle;

        public ServiceVideoViewHolder(@NonNull View itemView) {

            super(itemView);
            ivVideoIcon = itemView.findViewById(R.id.iv_video_icon);
            tvVideoTitle = itemView.findViewById(R.id.tv_video_title);
        }
    }

    @Override
    public ServiceVideoViewHolder getViewHolder(View itemView) {

        return new ServiceVideoViewHolder(itemView);
    }

    @Override
    public void onBindView(@NonNull ServiceVideoViewHolder holder, LearnVideoBean item, int position) {
        IovImageUtils.bindImageView(
                holder.itemView.getContext(),
                holder.ivVideoIcon,
                item.getCoverImage(),
                R.mipmap.ic_icon_loading,
                R.mipmap.ic_icon_video_default_cover
        );
        holder.tvVideoTitle.setText(item.getTitle());

        holder.itemView.setOnClickListener(v -> onItemViewClick(item, position, v));
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // The height is 1.4 times the cell's inner width: the grid width integer-divided by the
        // span count, minus twice the left padding and twice the left margin. For example, 1080 px
        // over 2 spans with 10 px padding and 8 px margin gives (540 - 20 - 16) * 1.4 = 705.6,
        // truncated to 705. The cast requires the item's layout params to be MarginLayoutParams.
        params.height = (int) (((gridLayoutManager.getWidth() / gridLayoutManager.getSpanCount())
                - holder.itemView.getPaddingLeft() * 2
                - ((ViewGroup.MarginLayoutParams) params).leftMargin * 2) * 1.4);
        // Requests a new layout pass so the changed height takes effect.
        holder.itemView.requestLayout();
        // getWidth returns the width from the last layout, not the size requested here.
        LogUtils.d("width:" + holder.itemView.getWidth());
        LogUtils.d("params.width:" + params.width, "params.height:" + params.height);
    }

    @Override
    public int getLayoutId() {

        return R.layout.view_item_service_video;
    }

    private void onItemViewClick(LearnVideoBean video, int position, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(video, position);
        }
    }
}
