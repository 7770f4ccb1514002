/*
 * Fills ranking rows for LocationRankItemBean entries with the rank, address, vehicle count and
 * fuel value. onBindView hands each bean and its adapter position to the holder's setData, which
 * derives the rank from that position.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.util.ValueProcessUtil;
import com.zaldevik.wit.iov.bean.manager.lzqBean.LocationRankItemBean;
import com.zaldevik.wit.iov.manager.R;

/**
 * 地点排名列表适配器
 */
public class LocationRankAdapter extends WitIovAdapter<LocationRankItemBean, LocationRankAdapter.LocationRankHolder> {
    public LocationRankAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_ranking_work;
    }

    @Override
    public LocationRankHolder getViewHolder(View itemView) {
        return new LocationRankHolder(itemView);
    }

    @Override
    public void onBindView(@NonNull LocationRankHolder holder, LocationRankItemBean bean, int position) {
        holder.setData(bean, position);
    }

    public static class LocationRankHolder extends BaseIovViewHolder {

        private final TextView tvRank;
        private final TextView position;
        private final TextView num;
        private final TextView unit;

        public LocationRankHolder(@NonNull View itemView) {
            super(itemView);
            tvRank = itemView.findViewById(R.id.tv_table_ranking_value);
            position = itemView.findViewById(R.id.tv_table_position_value);
            num = itemView.findViewById(R.id.tv_table_num_value);
            unit = itemView.findViewById(R.id.tv_table_unit_value);
        }

        public void setData(LocationRankItemBean bean, int position) {
            // The rank is 1-based from the adapter position, so the first row shows 1; it follows
            // list order, not any value in the bean.
            tvRank.setText(String.valueOf(position + 1));
            // this. is needed because the int parameter named position hides this TextView field.
            this.position.setText(bean.getAddress());
            num.setText(ValueProcessUtil.formatDataValue(bean.getVehicleNum()));
            // The numeric value from getFuel is boxed into a Double before it goes through the
            // same formatter used for the vehicle count.
            unit.setText(ValueProcessUtil.formatDataValue(Double.valueOf(bean.getFuel().doubleValue())));
        }
    }

}
