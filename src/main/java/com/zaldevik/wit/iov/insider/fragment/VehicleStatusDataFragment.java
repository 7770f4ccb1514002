/*
 * Fragment that shows VehicleStatusDataView for one status group, passed in through the fragment
 * arguments.
 */
package com.zaldevik.wit.iov.insider.fragment;

import android.os.Bundle;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.bean.insider.VehicleStatusGroupBean;
import com.zaldevik.wit.iov.insider.view.VehicleStatusDataView;

public class VehicleStatusDataFragment extends BaseIovFragment<VehicleStatusDataView> {
    public VehicleStatusDataFragment() {
    }

    public VehicleStatusDataFragment(VehicleStatusGroupBean statusData) {
        Bundle bundle = new Bundle();
        // Stored as a Serializable under "status_data", so the group is kept with the arguments
        // when the fragment is recreated.
        bundle.putSerializable("status_data", statusData);
        setArguments(bundle);
    }

    @Override
    public Class<VehicleStatusDataView> createView() {
        return VehicleStatusDataView.class;
    }
}
