/*
 * Creates the last-trip fragment, whose content is supplied by DrivingDataLastView, and hands it
 * the trip id.
 */
package com.zaldevik.wit.iov.car.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.car.view.impl.DrivingDataLastView;

public class DrivingDataLastFragment extends BaseIovFragment<DrivingDataLastView>  {

    public static DrivingDataLastFragment getInstance(String singleTripId) {
        DrivingDataLastFragment fragment = new DrivingDataLastFragment();
        // An empty or null id attaches no arguments; the key must match the one
        // DrivingDataLastView reads in onComplete.
        if (!TextUtils.isEmpty(singleTripId)) {
            Bundle bundle = new Bundle();
            bundle.putString("drive_single_trip", singleTripId);
            fragment.setArguments(bundle);
        }
        return fragment;
    }


    @Override
    public Class<DrivingDataLastView> createView() {
        return DrivingDataLastView.class;
    }
}
