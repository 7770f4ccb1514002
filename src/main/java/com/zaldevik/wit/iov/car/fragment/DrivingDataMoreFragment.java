/*
 * Fragment hosting DrivingDataMoreView. getInstance stores the day type in the fragment's
 * arguments under "driving_data_type_day", which the framework keeps when it re-creates the
 * fragment, so instances should be made through getInstance.
 */
package com.zaldevik.wit.iov.car.fragment;

import android.os.Bundle;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.car.view.impl.DrivingDataMoreView;

/**
 * function：驾驶数据
 */
public class DrivingDataMoreFragment extends BaseIovFragment<DrivingDataMoreView> {

    public static DrivingDataMoreFragment getInstance(int typeDay) {
        DrivingDataMoreFragment fragment = new DrivingDataMoreFragment();
        Bundle b = new Bundle();
        b.putInt("driving_data_type_day", typeDay);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public Class<DrivingDataMoreView> createView() {
        return DrivingDataMoreView.class;
    }
}
