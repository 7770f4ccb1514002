/*
 * Shows a rent order's vehicle details and accepts the order detail both before and after its view
 * exists.
 */
package com.zaldevik.wit.iov.manager.fragment;

import android.os.Bundle;

import com.zaldevik.wit.iov.base.WitBaseFragment;
import com.zaldevik.wit.iov.bean.manager.RentOrderDetailBean;
import com.zaldevik.wit.iov.manager.view.RentOrderVehicleView;

/**
 * <pre>
 *      desc   :租车订单车辆
 * </pre>
 */
public class RentOrderVehicleFragment extends WitBaseFragment<RentOrderVehicleView> {

    @Override
    public Class<RentOrderVehicleView> createView() {
        return RentOrderVehicleView.class;
    }

    public void setOrderData(RentOrderDetailBean bean){
        // Before the view exists, the bean goes under rent_order_detail into a new bundle that
        // replaces any earlier arguments. Afterwards it goes straight to the view.
        if(mBaseIovView==null){
            Bundle args=new Bundle();
            args.putSerializable("rent_order_detail",bean);
            setArguments(args);
        }else{
            mBaseIovView.setOrderData(bean);
        }
    }
}
