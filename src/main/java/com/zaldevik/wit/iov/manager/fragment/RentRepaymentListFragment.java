package com.zaldevik.wit.iov.manager.fragment;

import android.os.Bundle;

import com.zaldevik.wit.iov.base.WitBaseFragment;
import com.zaldevik.wit.iov.manager.view.RentRepaymentListView;

/**
 * <pre>
 *      desc   :租车还款列表
 * </pre>
 */
public class RentRepaymentListFragment extends WitBaseFragment<RentRepaymentListView> {

    /**
     * Used when the system recreates the fragment; its arguments are restored with it.
     */
    public RentRepaymentListFragment() {
    }

    /**
     * The list type is stored under rent_repayment_type.
     */
    public RentRepaymentListFragment(int type){
        Bundle bundle=new Bundle();
        bundle.putInt("rent_repayment_type",type);
        setArguments(bundle);
    }
    @Override
    public Class<RentRepaymentListView> createView() {
        return RentRepaymentListView.class;
    }

    /**
     * Before the view exists, the five search fields go into the arguments bundle (created if absent) under the same
     * keys the rent order list uses. Once the view exists, they go straight to it, and null fields
     * pass through unchanged.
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
