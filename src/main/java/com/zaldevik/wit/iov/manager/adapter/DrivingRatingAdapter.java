/*
 * Binds driving rating entries to table rows showing rank, vehicle number, total score and driver
 * name. onBindView fills the holder through setData. It wires only the details view, not the whole
 * row, to forward the item and its position to the inherited onItemClickListener. The holder's
 * views are looked up once and kept in final fields. setData picks a medal icon and background for
 * ranks 1 to 3 and a plain numbered cell for any other rank.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.manager.DrivingRatingItemBean;
import com.zaldevik.wit.iov.manager.R;

public class DrivingRatingAdapter extends WitIovAdapter<DrivingRatingItemBean, DrivingRatingAdapter.DrivingRatingHolder> {
    public DrivingRatingAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_driving_rating;
    }

    @Override
    public DrivingRatingHolder getViewHolder(View root) {
        return new DrivingRatingHolder(root);
    }

    @Override
    public void onBindView(@NonNull DrivingRatingHolder drivingRatingHolder,
                              DrivingRatingItemBean drivingInfo, final int position) {
        drivingRatingHolder.setData(drivingInfo);
        // Because the listener goes on tableDetails, only taps on the details view reach
        // onItemClickListener from this adapter.
        drivingRatingHolder.setOnClickDetails(view -> {
            if (this.onItemClickListener != null) {
                this.onItemClickListener.onItemClick(drivingInfo, position);
            }
        });
    }


    public static class DrivingRatingHolder extends BaseIovViewHolder {
        private final View tableTitle;
        private final ImageView tableRanking;
        private final TextView tableRankingNum;
        private final TextView tableNum;
        private final TextView tableScore;
        private final TextView tableDriver;
        private final TextView tableDetails;

        public DrivingRatingHolder(@NonNull View itemView) {
            super(itemView);
            tableTitle = itemView.findViewById(R.id.vw_table_title);
            tableRanking = itemView.findViewById(R.id.tv_table_ranking);
            tableRankingNum = itemView.findViewById(R.id.tv_table_ranking_num);
            tableNum = itemView.findViewById(R.id.tv_table_num);
            tableScore = itemView.findViewById(R.id.tv_table_score);
            tableDriver = itemView.findViewById(R.id.tv_table_driver);
            tableDetails = itemView.findViewById(R.id.tv_table_details);
        }

        public void setData(DrivingRatingItemBean item) {
            // A null item returns at once and leaves the row showing whatever it was last bound
            // to.
            if (item == null) {
                return;
            }

            // For ranks 1 to 3 the medal image is made visible and the number cell shows no text,
            // either by clearing it or by hiding it. Each of the three ranks gets its own icon and
            // background.
            if (item.getRankNo() == 1) {
                tableRanking.setVisibility(View.VISIBLE);
                tableRankingNum.setText("");
                tableRanking.setImageResource(R.drawable.ic_icon_driving_rankings_first);
                tableTitle.setBackgroundResource(R.drawable.ranking_color_one);
            } else if (item.getRankNo() == 2) {
                tableRanking.setVisibility(View.VISIBLE);
                tableRankingNum.setVisibility(View.INVISIBLE);
                tableRanking.setImageResource(R.drawable.ic_icon_driving_rankings_second);
                tableTitle.setBackgroundResource(R.drawable.ranking_color_two);
            } else if (item.getRankNo() == 3) {
                tableRanking.setVisibility(View.VISIBLE);
                tableRankingNum.setText("");
                tableRanking.setImageResource(R.drawable.ic_icon_driving_rankings_third);
                tableTitle.setBackgroundResource(R.drawable.ranking_color_three);
            } else {
                tableRanking.setVisibility(View.INVISIBLE);
                tableRankingNum.setVisibility(View.VISIBLE);
                tableRankingNum.setText(String.valueOf(item.getRankNo()));
                tableTitle.setBackgroundResource(R.drawable.ranking_color_four);
            }
            // The vehicle cell text comes from VehicleUtils, which is given the plate first and
            // the VIN second.
            tableNum.setText(VehicleUtils.getCarNumber(item.getPlate(), item.getVin()));
            tableScore.setText(item.getTotalScore());
            tableDriver.setText(item.getDriverName());
        }

        /**
         * Lets the adapter, not the holder, decide what a tap on details does. Each call replaces
         * the previous listener on that view.
         */
        public void setOnClickDetails(View.OnClickListener onClickListener) {
            tableDetails.setOnClickListener(onClickListener);
        }
    }
}
