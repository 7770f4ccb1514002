package com.zaldevik.wit.iov.manager.fragment;

import android.os.Bundle;

import com.zaldevik.wit.iov.base.WitBaseFragment;
import com.zaldevik.wit.iov.manager.view.RentOrderListView;

/**
 * <pre>
 *      desc   :租车订单列表
 * </pre>
 */
public class RentOrderListFragment extends WitBaseFragment<RentOrderListView> {

    /**
     * Used when the system recreates the fragment; its arguments are restored with it.
     */
    public RentOrderListFragment() {
    }

    /**
     * The list type is stored under rent_order_type.
     */
    public RentOrderListFragment(int type){
        Bundle bundle=new Bundle();
        bundle.putInt("rent_order_type",type);
        setArguments(bundle);
    }
    @Override
    public Class<RentOrderListView> createView() {
        return RentOrderListView.class;
    }

    /**
     * Before the view exists, the five search fields go into the arguments bundle under the
     * car_plate_no and rent_order_* keys. Once the view exists, they go straight to it, and null
     * fields pass through unchanged.
     */
    public void setSearch(String plateNo,String number,String customer,String product,String phone){
        if(mBaseIovView==null){
            Bundle args=getArguments()!=null?getArguments():new Bundle();
            args.putString("car_plate_no",plateNo);
            args.putString("rent_order_number",number);
            args.putString("rent_order_customer",customer);
            args.putString("rent_order_product",product);
            args.putString("rent_order_phone",phone);
            setArguments(args);
        }else{
            mBaseIovView.setSearch(plateNo,number,customer,product,phone);
        }
    }
}
