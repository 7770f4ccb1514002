/*
 * Binds driving behavior ranking entries to rows that each hold a single RankingView, and that
 * view renders the whole item. On each bind the holder passes the item to the view. The adapter
 * registers the view's operate-click callback, which sets the item's operate value to 0 and then
 * forwards the item and its position to the inherited onItemClickListener when one is set.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.manager.lzqBean.DrivingBehaviorInfoItemBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.widget.RankingView;

public class DrivingBehaviorAdapter extends WitIovAdapter<DrivingBehaviorInfoItemBean, DrivingBehaviorAdapter.DrivingBehaviorHolder> {
    public DrivingBehaviorAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_ranking_info;
    }

    @Override
    public DrivingBehaviorHolder getViewHolder(View root) {
        return new DrivingBehaviorHolder(root);
    }

    @Override
    public void onBindView(@NonNull DrivingBehaviorHolder drivingBehaviorHolder,
                              DrivingBehaviorInfoItemBean drivingInfo, int position) {
        drivingBehaviorHolder.setData(drivingInfo);
        drivingBehaviorHolder.rankingView.setOnOperateClick(v -> {
            if (onItemClickListener != null) {
                // The reset runs only when a listener exists. It changes the same item object the
                // listener receives, so the listener sees operate as 0.
                drivingInfo.setOperate(0);
                onItemClickListener.onItemClick(drivingInfo, position);
            }
        });
    }

    public static class DrivingBehaviorHolder extends BaseIovViewHolder {
        RankingView rankingView;
        public DrivingBehaviorHolder(@NonNull View itemView) {
            super(itemView);
            rankingView = itemView.findViewById(R.id.vw_ranking_info);
        }

        public void setData(DrivingBehaviorInfoItemBean driverInfo) {
            rankingView.setDrivingBehaviorInfo(driverInfo);
        }
    }
}
