/*
 * Binds the rows of a striped table of daily driving ratings. Position 0 is always drawn as a
 * header with fixed column titles, and the item at that position is not shown. Every other row
 * shows the item's date and total score, plus a blue link that passes the item and its position to
 * onItemClickListener when one is set.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.manager.DrivingRatingMouthItemBean;
import com.zaldevik.wit.iov.manager.R;

public class DrivingRatingMouthAdapter extends WitIovAdapter<DrivingRatingMouthItemBean, DrivingRatingMouthAdapter.DrivingRatingMouthHolder> {
    @Override
    public int getLayoutId() {
        return R.layout.view_item_driving_rating_day;
    }

    @Override
    public DrivingRatingMouthHolder getViewHolder(View itemView) {
        return new DrivingRatingMouthHolder(itemView);
    }

    @Override
    public void onBindView(@NonNull DrivingRatingMouthHolder holder, DrivingRatingMouthItemBean data, int position) {
        // Holders are recycled, so the header branch must undo what a data row set. It clears the
        // listener, because setting a listener also makes the view clickable, then turns
        // clickability off and restores the hint colour.
        if (position == 0) {
            holder.tvDate.setText("时间");
            holder.tvScore.setText("评分");
            holder.tvInfo.setText("详情");
            holder.tvInfo.setTextColor(ResourcesUtils.getColor(R.color.app_text_hint_666));
            holder.tvInfo.setOnClickListener(null);
            holder.tvInfo.setClickable(false);
        }else {
            holder.tvDate.setText(data.getStatDate());
            holder.tvScore.setText(data.getTotalScore());
            holder.tvInfo.setText("查看");
            holder.tvInfo.setTextColor(ResourcesUtils.getColor(R.color.app_com_blue_8fd));
            // The lambda captures data and position at bind time, so a click reports the row as it
            // was when last bound.
            holder.tvInfo.setOnClickListener(view -> {
                if (onItemClickListener != null){
                    onItemClickListener.onItemClick(data, position);
                }
            });
        }
        // Even positions, including the header, get the tinted background and odd ones are
        // transparent; for example, position 3 is transparent.
        holder.itemView.setBackgroundResource(position % 2 == 0 ? R.color.picture_color_fa : R.color.transparent);
    }

    public static class DrivingRatingMouthHolder extends BaseIovViewHolder {

        TextView tvDate;
        TextView tvScore;
        TextView tvInfo;

        /**
         * Views are looked up once here, so binding does not search the layout on every call.
         */
        public DrivingRatingMouthHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvScore = itemView.findViewById(R.id.tv_score);
            tvInfo = itemView.findViewById(R.id.tv_info);
        }
    }

    public DrivingRatingMouthAdapter(Context context) {
        super(context);
    }
}
