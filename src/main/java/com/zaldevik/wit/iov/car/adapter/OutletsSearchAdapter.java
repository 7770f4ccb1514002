/*
 * Binds outlet search results to rows showing name, address and distance, using the current
 * location held by OutletsBaseAdapter. A missing name or address shows as blank text. When the
 * location and both coordinates are present, the distance shows metres under 1000 and kilometres
 * otherwise, and tapping it forwards the bean and position to onItemClickListener. Otherwise a
 * dash is shown and the tap handler is removed.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.bean.car.OutletsBean;
import com.zaldevik.wit.iov.car.R;

/**
 * 车辆 - 地图查看POI详情 - 4S店搜索列表
 */
public class OutletsSearchAdapter extends OutletsBaseAdapter<OutletsBean, OutletsSearchAdapter.Holder> {

    public OutletsSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_list_outlets_search;
    }

    @Override
    public Holder getViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    public void onBindView(@NonNull Holder holder, OutletsBean bean, int position) {
        // TextUtils.isEmpty treats null as empty, so a null dealer name shows blank text.
        holder.mTvOutletsName.setText(TextUtils.isEmpty(bean.getDealerName()) ? "" : bean.getDealerName());
        String address = "";
        if (!TextUtils.isEmpty(bean.getAddress())) {
            address = bean.getAddress();
        }
        holder.mTvOutletsAddress.setText(address);
        //计算两个结尾的距离并赋值

        if (mNowLatLng != null
                && !TextUtils.isEmpty(bean.getLatitude())
                && !TextUtils.isEmpty(bean.getLongitude())) {
            // Both strings are non-empty here, but a non-numeric value still makes parseDouble
            // throw.
            LatLng endLatLng =
                    new LatLng(Double.parseDouble(bean.getLatitude()),
                            Double.parseDouble(bean.getLongitude()));
            // Under 1000 the metres are truncated, so 420.9 gives 420m. A distance of 1500 becomes
            // toString2(1.5) followed by km.
            float lineDistance = AMapUtils.calculateLineDistance(mNowLatLng, endLatLng);
            if (lineDistance < 1000) {
                holder.mTvOutletsDistance.setText((int) lineDistance + "m");
            } else {
                holder.mTvOutletsDistance.setText(toString2(lineDistance * 0.001f) + "km");
            }
            // The distance label doubles as the tap target, and its handler captures this bind's
            // bean and position.
            holder.mTvOutletsDistance.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean, position);
                }
            });
        } else {
            holder.mTvOutletsDistance.setText("-");
            // The handler is cleared so a recycled row without a distance cannot report a tap for
            // an earlier bean.
            holder.mTvOutletsDistance.setOnClickListener(null);
        }
    }

    public static class Holder extends BaseIovViewHolder {
        public TextView mTvOutletsName;
        public TextView mTvOutletsAddress;
        public TextView mTvOutletsDistance;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvOutletsName = itemView.findViewById(R.id.tv_item_outlets_name);
            mTvOutletsAddress = itemView.findViewById(R.id.tv_item_outlets_address);
            // The distance text lives in the view with id tv_item_nav_icon, which is the same view
            // that receives taps.
            mTvOutletsDistance = itemView.findViewById(R.id.tv_item_nav_icon);
        }
    }

}
