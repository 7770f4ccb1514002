package com.zaldevik.wit.iov.manager.fragment;

import android.os.Bundle;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.manager.view.FleetGroupView;

/**
 * <pre>
 *     desc   : 车队Fragment
 * </pre>
 */
public class FleetGroupFragment extends BaseIovFragment<FleetGroupView> {

    /**
     * Used when the system recreates the fragment; its arguments are restored with it.
     */
    public FleetGroupFragment() {
    }

    /**
     * Only fleet_id is stored here; unlike the car, driver and user fragments, there is no
     * fleet_group_id.
     */
    public FleetGroupFragment(String fleetId) {
        Bundle argument = new Bundle();
        argument.putString("fleet_id", fleetId);
        setArguments(argument);
    }

    @Override
    public Class<FleetGroupView> createView() {
        return FleetGroupView.class;
    }
}
