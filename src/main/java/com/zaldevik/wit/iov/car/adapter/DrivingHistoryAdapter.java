/*
 * Fills driving-history rows from TripReportItemBean: start and end address, trip start time, and
 * a score badge. onBindView writes the text fields, then calls setScoreColor, which picks the
 * badge background from two thresholds and sets the badge label. Row clicks are routed through the
 * view tag to the inherited onItemClickListener, with the item looked up again by getItem.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.car.TripReportItemBean;
import com.zaldevik.wit.iov.car.R;

public class DrivingHistoryAdapter extends WitIovAdapter<TripReportItemBean, DrivingHistoryAdapter.Holder> {

    // 60分，80分
    public static final int LOW_SCORE = 60;
    /**
     * Thresholds are compared with a strict less-than, so a score equal to a threshold falls into
     * the higher band.
     */
    public static final int MEDIUM_SCORE = 80;

    public DrivingHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_driving_history;
    }

    @Override
    public Holder getViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    public void onBindView(@NonNull Holder holder, TripReportItemBean data, int position) {
        holder.mTvStartAddress.setText(data.getBeginAddress());
        holder.mTvEndAddress.setText(data.getEndAddress());
        holder.mTvDrivingTime.setText(data.getTripBeginTimeCov());
        // TODO 使用固定评分90
        setScoreColor(holder.mTvDrivingScore, 90);
        // View的单击事件
        holder.itemView.setTag(position);
        // The position is stored in the view tag on every bind, so a recycled row reports its
        // latest position rather than one from an earlier bind.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The tag is cast back to int, and the item is fetched with getItem at click time
                // rather than taken from the bind-time bean.
                int index = (int) v.getTag();
                onItemClickListener.onItemClick(getItem(index), index);
            }
        });
    }

    public static class Holder extends BaseIovViewHolder {
        public TextView mTvDrivingTime;
        public QMUIRoundButton mTvDrivingScore;
        public TextView mTvStartAddress;
        public TextView mTvEndAddress;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvDrivingTime = itemView.findViewById(R.id.tv_driving_item_time);
            mTvDrivingScore = itemView.findViewById(R.id.tv_driving_score);
            mTvStartAddress = itemView.findViewById(R.id.tv_driving_start_address);
            mTvEndAddress = itemView.findViewById(R.id.tv_driving_end_address);
        }
    }

    /**
     * 设置评分颜色 具体等级标准：<60分则为低分 用app_com_red_5257
     * 介于60分和80分之间 则用app_com_yellow_c00
     * >=80分则为高分 用app_com_green_d00
     */
    private void setScoreColor(QMUIRoundButton tvDrivingScore, float score) {
        // Worked bands: 59.5 is red, 60 and 79.9 are yellow, 80 and above are green. The value 90
        // passed in from onBindView therefore always gives green.
        if (score < LOW_SCORE) {
            tvDrivingScore.setBackgroundColor(ResourcesUtils.getColor(R.color.app_com_red_5257));
        } else if (score < MEDIUM_SCORE) {
            tvDrivingScore.setBackgroundColor(ResourcesUtils.getColor(R.color.app_com_yellow_c00));
        } else {
            tvDrivingScore.setBackgroundColor(ResourcesUtils.getColor(R.color.app_com_green_d00));
        }
        // The label is toString2's form of the score followed by the character 分.
        tvDrivingScore.setText(toString2(score) + "分");
    }
}
