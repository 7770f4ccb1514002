/*
 * Lists the plate types from VehicleConfig.plateTypes as rows that show a plate view, and marks at
 * most one row as selected with a check icon. The selected index lives in checkPoint, where -1
 * means nothing is selected. setCheckPoint toggles it and redraws all rows, and getCheckKey maps
 * it back to the selected bean's key. A row click only reports the tapped item to
 * onItemClickListener, so a caller has to call setCheckPoint itself to change the selection.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dortatec.keyboard.view.LicensePlateView;
import com.tencent.cloud.iov.base.adapter.BaseIovAdapter;
import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.entity.PlateTypeBean;

import app.constant2.VehicleConfig;

public class PlateTypeAdapter extends BaseIovAdapter<PlateTypeBean, PlateTypeAdapter.Holder> {

    /**
     * Index of the selected row, or -1 for none. It starts at 0, so the first plate type is
     * checked before any call to setCheckPoint.
     */
    private int checkPoint;

    public PlateTypeAdapter(Context context) {
        super(context);
        setUseEmpty(false);
        setData(VehicleConfig.plateTypes);
    }

    @Override
    public void onBindView(@NonNull Holder holder, PlateTypeBean data, int i) {
        holder.mViewPlate.setText(data.getPlateStr());
        holder.mViewPlate.setViewType(data.getPlateIndex());
        holder.mIvPlateCheck.setVisibility(i == checkPoint ? View.VISIBLE : View.GONE);
        // The position is stored in the tag and read back in the click handler, so the reported
        // index is the one from the latest bind of this view.
        holder.itemView.setTag(i);
        holder.itemView.setOnClickListener(v -> {
            if (null != onItemClickListener) {
                final int index = (int) v.getTag();
                onItemClickListener.onItemClick(getItem(index), index);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_plate_type;
    }

    @Override
    public Holder getViewHolder(View v) {
        return new Holder(v);
    }

    /**
     * 获取当前选中的车牌Key
     *
     * @return 返回车牌Key
     */
    public String getCheckKey() {
        String plateType;
        if (checkPoint != -1) {
            PlateTypeBean typeBean = getItem(checkPoint);
            plateType = typeBean.getPlateKey();
        } else {
            plateType = null;
        }
        return plateType;
    }

    /**
     * 获取当前位置
     *
     * @return 返回当前位置
     */
    public int getCheckPoint() {
        return checkPoint;
    }

    /**
     * 设置选中位置
     *
     * @param checkPoint 设置选中位置
     */
    public void setCheckPoint(int checkPoint) {
        if (this.checkPoint == checkPoint) {
            //解决取消选中
            this.checkPoint = -1;
        } else {
            this.checkPoint = checkPoint;
        }
        notifyDataSetChanged();
    }

    public static class Holder extends BaseIovViewHolder {

        LicensePlateView mViewPlate;

        ImageView mIvPlateCheck;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mViewPlate = (LicensePlateView) itemView.findViewById(R.id.view_plate_type);
            mIvPlateCheck = (ImageView) itemView.findViewById(R.id.iv_plate_check);
        }
    }

}
