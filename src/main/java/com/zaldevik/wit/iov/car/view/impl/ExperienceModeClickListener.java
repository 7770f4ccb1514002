/*
 * Click handler for the index overlay's experience button: it removes the overlay from the main
 * view's content and clears its reference, switches the shared VehicleUtils into experience mode,
 * then asks the presenter to load the demo vehicle.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import com.zaldevik.wit.iov.base.util.VehicleUtils;

public class ExperienceModeClickListener implements View.OnClickListener {
    private final VehicleMainView mainView;

    public ExperienceModeClickListener(VehicleMainView mainView) {
        this.mainView = mainView;
    }

    @Override
    public void onClick(View v) {
        //体验会删除车辆index图
        View view = mainView.mViewIndex;
        if (view != null) {
            view.setVisibility(View.GONE);
            mainView.mViewContent.removeView(mainView.mViewIndex);
            mainView.mViewIndex = null;
        }
        VehicleUtils.getInstance().setExperienceMode(true);
        mainView.mPresenter.loadExperienceVehicle();
    }
}
