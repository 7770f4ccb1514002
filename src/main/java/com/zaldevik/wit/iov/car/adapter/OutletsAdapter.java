/*
 * Binds outlet rows for a map POI detail list. OutletsHolder fills the basic fields, then this
 * adapter adds the distance from the current location, a navigation button and a collect toggle.
 * Distance and navigation appear only when the base class has a current LatLng and the bean has
 * both coordinates. Otherwise a dash is shown and the navigation icon is hidden. The collect
 * toggle is hidden in choose mode, when logged out, or in experience mode. Otherwise its checked
 * state and text follow bean.isCollect, and taps go to the OutletsListener set through
 * setOnClickCollect.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.zaldevik.wit.iov.base.util.LoginManager;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.OutletsBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.viewholder.OutletsHolder;

import listener.OutletsListener;

/**
 * 车辆 - 地图查看POI详情 - 4S店详情列表
 *
 */
public class OutletsAdapter extends OutletsBaseAdapter<OutletsBean, OutletsHolder> {
    /**
     * This listener is read during each bind. Setting it does not refresh rows that are already
     * bound.
     */
    private OutletsListener onClickCollect;

    public OutletsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_list_outlets;
    }

    @Override
    public OutletsHolder getViewHolder(View view) {
        return new OutletsHolder(view);
    }

    @Override
    public void onBindView(@NonNull OutletsHolder holder, OutletsBean bean, int position) {
        holder.bindData(bean);
        //计算两个结尾的距离并赋值
        if (mNowLatLng != null
                && !TextUtils.isEmpty(bean.getLatitude())
                && !TextUtils.isEmpty(bean.getLongitude())) {
            // The coordinate strings are non-empty at this point, but Double.parseDouble still
            // throws NumberFormatException if they are not numeric.
            LatLng endLatLng =
                    new LatLng(Double.parseDouble(bean.getLatitude()),
                            Double.parseDouble(bean.getLongitude()));
            // calculateLineDistance returns the straight-line distance in metres. Values below
            // 1000 are truncated to whole metres, so 856.7 gives 距您856米. A value of 2345 is scaled
            // to 2.345 and formatted by toString2, followed by 公里.
            float lineDistance = AMapUtils.calculateLineDistance(mNowLatLng, endLatLng);
            String text = ((lineDistance < 1000f)
                    ? ("距您" + (int) lineDistance + "米")
                    : ("距您" + toString2(lineDistance * 0.001f) + "公里"));
            holder.mTvOutletsDistance.setText(text);
            holder.mTvNavIcon.setVisibility(View.VISIBLE);
            // The navigation tap reuses onItemClickListener with this bind's bean and position.
            holder.mTvNavIcon.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean, position);
                }
            });
        } else {
            holder.mTvOutletsDistance.setText("-");
            // INVISIBLE keeps the icon's space, so the row layout does not shift when the distance
            // is unknown.
            holder.mTvNavIcon.setVisibility(View.INVISIBLE);
        }

        // This view is only ever hidden here. Outside choose mode it keeps whatever visibility it
        // already has.
        if (isChoose) {
            holder.mViewNavMaintenance.setVisibility(View.GONE);
        }
        if (isChoose || !LoginManager.getInstance().isLogin() || VehicleUtils.getInstance().isExperienceMode()) {
            holder.mCollectIcon.setVisibility(View.INVISIBLE);
            return;
        }
        holder.mCollectIcon.setVisibility(View.VISIBLE);
        holder.mCollectIcon.setChecked(bean.isCollect());
        holder.mCollectIcon.setText(bean.isCollect() ? "已收藏" : "收藏");
        // With no collect listener set, no handler is attached during this bind.
        if (onClickCollect != null) {
            holder.mCollectIcon.setOnClickListener(v -> onClickCollect.onClickCollect(bean, position));
        }
    }

    public void setOnClickCollect(OutletsListener onClickCollect) {
        this.onClickCollect = onClickCollect;
    }

}
