package com.zaldevik.wit.iov.manager.fragment;

import android.os.Bundle;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.manager.view.FleetCarView;

/**
 * <pre>
 *     desc   : 车辆Fragment
 * </pre>
 */
public class FleetCarFragment extends BaseIovFragment<FleetCarView> {

    /**
     * Used when the system recreates the fragment; its arguments are restored with it.
     */
    public FleetCarFragment() {
    }

    /**
     * Ids are stored under fleet_id and fleet_group_id, and anything that reads them must use
     * these exact keys. Null ids are stored as null.
     */
    public FleetCarFragment(String fleetId, String fleetGroupId) {
        Bundle argument = new Bundle();
        argument.putString("fleet_id", fleetId);
        argument.putString("fleet_group_id", fleetGroupId);
        setArguments(argument);
    }

    @Override
    public Class<FleetCarView> createView() {
        return FleetCarView.class;
    }
}
