/*
 * Fragment hosting BindStepTwoView, with two factories that fill its argument bundle for two
 * different entry paths; the factory used decides which keys the bundle holds.
 */
package com.zaldevik.wit.iov.car.fragment;

import android.os.Bundle;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.bean.car.VehicleBindRequest;
import com.zaldevik.wit.iov.bean.car.VehicleBindResponse;
import com.zaldevik.wit.iov.car.view.impl.BindStepTwoView;

/**
 * Fragment
 */
public class BindStepTwoFragment extends BaseIovFragment<BindStepTwoView> {
    /**
     * Stores the check response and the request as Serializable extras under
     * car_bind_check_response and car_bind_check_request; the car_vin and from keys stay absent.
     */
    public static BindStepTwoFragment getInstance(VehicleBindResponse bindCheckInfo, VehicleBindRequest vehicleBindRequest) {

        BindStepTwoFragment bindStepTwoFragment = new BindStepTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("car_bind_check_response", bindCheckInfo);
        bundle.putSerializable("car_bind_check_request", vehicleBindRequest);
        bindStepTwoFragment.setArguments(bundle);
        return bindStepTwoFragment;
    }

    /**
     * Alternative entry that stores only plain strings under car_vin and from, so the check
     * response and request keys are absent from this bundle.
     */
    public static BindStepTwoFragment getInstance(String from, String vin) {
        BindStepTwoFragment bindStepTwoFragment = new BindStepTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("car_vin", vin);
        bundle.putString("from", from);
        bindStepTwoFragment.setArguments(bundle);
        return bindStepTwoFragment;
    }

    @Override
    public Class<BindStepTwoView> createView() {
        return BindStepTwoView.class;
    }
}
