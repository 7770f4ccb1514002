/*
 * Lists saved service outlets, each with a computed distance, a navigation button, a phone button
 * and a collect icon. onBindView fills the holder's basic fields, then measures the straight-line
 * distance from the inherited mNowLatLng to the outlet's coordinates. It also decides whether to
 * show navigation and phone actions. Collect-icon taps go to the OutletsListener set with
 * setOnClickCollect. The empty-state icon and text override defaults from OutletsBaseAdapter.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.zaldevik.wit.iov.base.util.WitComUtils;
import com.zaldevik.wit.iov.base.widget.NavigationDialog;
import com.zaldevik.wit.iov.bean.car.OutletsBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.viewholder.OutletsCollectViewHolder;

import listener.OutletsListener;

import java.text.DecimalFormat;

/**
 * 功 能：网点收藏列表适配器
 */
public class OutletsCollectAdapter extends OutletsBaseAdapter<OutletsBean, OutletsCollectViewHolder> {

    /**
     * Stays null until setOnClickCollect is called; in that case collect taps are ignored.
     */
    public OutletsListener onClickCollect;

    public OutletsCollectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getDefaultEmptyIcon() {
        return R.mipmap.ic_default_empty_img_no_collect;
    }

    @Override
    public String getDefaultEmptyText() {
        return "暂无收藏记录";
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_list_outlets_collect;
    }

    public void setOnClickCollect(OutletsListener onClickCollect) {
        this.onClickCollect = onClickCollect;
    }

    @Override
    public OutletsCollectViewHolder getViewHolder(View view) {
        return new OutletsCollectViewHolder(view);
    }

    @Override
    public void onBindView(@NonNull OutletsCollectViewHolder holder, OutletsBean outletsBean, int position) {
        holder.bindData(outletsBean);
        // Only emptiness is checked here, and Double.parseDouble throws on text that is not a
        // number. A missing current location or missing coordinates sends the row to the "-"
        // branch.
        if (mNowLatLng != null && !TextUtils.isEmpty(outletsBean.getLatitude()) && !TextUtils.isEmpty(outletsBean.getLongitude())) {
            LatLng endLatLng = new LatLng(Double.parseDouble(outletsBean.getLatitude()), Double.parseDouble(outletsBean.getLongitude()));
            float distance = AMapUtils.calculateLineDistance(mNowLatLng, endLatLng);
            String accuracyValue;
            // Examples: 850.7 m shows as "850m" because the int cast truncates; 1234.5 m becomes
            // 1.2345 km and shows as "1.23km"; 2000 m shows as "2km", since "0.##" drops trailing
            // zeros.
            if (distance < 1000) {
                accuracyValue = (int) distance + "m";
            } else {
                DecimalFormat df = new DecimalFormat("0.##");
                accuracyValue = df.format(distance * 0.001f) + "km";
            }
            holder.mTvOutletsDistance.setText(accuracyValue);
            holder.mTvNavIcon.setVisibility(View.VISIBLE);
            holder.mTvNavIcon.setOnClickListener(view -> {
                // A single NavigationDialog is created lazily and reused for every row, and show
                // receives the coordinates of the row that was tapped.
                if (mNavDialog == null) {
                    mNavDialog = new NavigationDialog(getmContext());
                }
                mNavDialog.show(endLatLng.latitude, endLatLng.longitude);
            });
        } else {
            // Visibility is reset explicitly on each branch because holders are reused. INVISIBLE
            // keeps the nav icon's space, while the phone button below uses GONE and gives its
            // space up.
            holder.mTvOutletsDistance.setText("-");
            holder.mTvNavIcon.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(outletsBean.getLandline())) {
            holder.mViewPhoneBtn.setVisibility(View.VISIBLE);
            holder.mViewPhoneBtn.setOnClickListener(v -> WitComUtils.callPhone(outletsBean.getLandline()));
        } else {
            holder.mViewPhoneBtn.setVisibility(View.GONE);
        }
        holder.mIvCollectIcon.setOnClickListener(view -> {
            if (onClickCollect != null) {
                onClickCollect.onClickCollect(outletsBean, position);
            }
        });
    }

}
