/*
 * Hosts the vehicle management view, and the base fragment builds its content from the class
 * returned here.
 */
package com.zaldevik.wit.iov.manager.fragment;

import com.tencent.cloud.iov.base.BaseIovFragment;
import com.zaldevik.wit.iov.manager.view.VehicleManageView;

/**
 * <pre>
 *     desc   : 车辆Fragment
 * </pre>
 */
public class VehicleManageFragment extends BaseIovFragment<VehicleManageView> {

    @Override
    public Class<VehicleManageView> createView() {
        return VehicleManageView.class;
    }
}
