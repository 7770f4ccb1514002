/*
 * Holds state shared by the outlet list adapters: the current location used for distance text, and
 * a choose-mode flag that subclasses read while binding rows.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.base.widget.NavigationDialog;

/**
 * 车辆- 地图查看POI详情 - 4S店及搜索相关基类
 *
 */
public abstract class OutletsBaseAdapter<Data, ViewHolder extends BaseIovViewHolder>
        extends WitIovAdapter<Data, ViewHolder> {

    protected NavigationDialog mNavDialog;
    //当前位置计算距离,如果有值就显示
    protected LatLng mNowLatLng;
    //是否选择节点,否则列表
    protected boolean isChoose;

    public OutletsBaseAdapter(Context context) {
        super(context);
    }

    /**
     * This does not refresh rows, so it takes effect on the next bind.
     */
    public void setChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }

    /**
     * This refreshes every row so each one recomputes its distance. Passing null makes all rows
     * show the no-distance state.
     */
    public void setNowLatLng(LatLng latLng) {
        mNowLatLng = latLng;
        notifyDataSetChanged();
    }
}
