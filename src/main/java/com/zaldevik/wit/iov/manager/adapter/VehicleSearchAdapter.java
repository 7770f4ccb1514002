/*
 * Binds vehicle search results to rows. Each row holds a simple vehicle info view with its
 * right-hand part enabled and its operate button hidden. A tap on a row is reported to the base
 * adapter's item click listener.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.base.adapter.BaseIovViewHolder;
import com.zaldevik.wit.iov.base.adapter.WitIovAdapter;
import com.zaldevik.wit.iov.bean.manager.VehicleInfoItemBean;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.widget.VehicleSimpleInfoView;

/**
 * <pre>
 *     desc   : 车辆搜索列表适配器
 * </pre>
 */
public class VehicleSearchAdapter
        extends WitIovAdapter<VehicleInfoItemBean, VehicleSearchAdapter.VehicleSearchHolder> {

    public VehicleSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_vehicle_info_search;
    }

    @Override
    public VehicleSearchHolder getViewHolder(View view) {
        return new VehicleSearchHolder(view);
    }

    @Override
    public void onBindView(@NonNull VehicleSearchHolder holder, VehicleInfoItemBean data, int position) {
        holder.setData(data);
        // A new listener is set on each bind, so the captured data and position belong to the item
        // bound now. The listener field is read at click time, so a listener set after binding
        // still receives taps.
        holder.itemView.setOnClickListener(view -> {
            if (null != onItemClickListener) {
                // Operate is set to 0 on the bean itself before the callback, so the listener
                // always sees 0 for a row tap.
                data.setOperate(0);
                onItemClickListener.onItemClick(data, position);
            }
        });
    }

    public static class VehicleSearchHolder extends BaseIovViewHolder {

        VehicleSimpleInfoView vwVehicleSimpleInfo;

        public VehicleSearchHolder(@NonNull View itemView) {
            super(itemView);
            vwVehicleSimpleInfo = itemView.findViewById(R.id.vw_vehicle_simple_info);
            vwVehicleSimpleInfo.setNeedRight(true);
        }

        public void setData(VehicleInfoItemBean bean) {
            vwVehicleSimpleInfo.setVehicleInfo(bean);
            vwVehicleSimpleInfo.setOperateButtonVisible(false);
        }
    }

}
