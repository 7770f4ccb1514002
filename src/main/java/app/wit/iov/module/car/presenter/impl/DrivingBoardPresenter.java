package app.wit.iov.module.car.presenter.impl;

import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.car.view.impl.DrivingBoardView;

import app.trip.TripReportFormatter;

/**
 * Fills the ranking screen's data grid from the report the driving-data screen handed on; the
 * rankings themselves are loaded by each BoardListPresenter.
 */
public class DrivingBoardPresenter extends WitIovPresenter<DrivingBoardView> {

    public void loadVehicleData() {
        if (VehicleUtils.getInstance().isExperienceMode()) {
            mBaselovView.experienceData();
            return;
        }
        mBaselovView.setDatas(TripReportFormatter.buildAnalysisItems(mBaselovView.getTransmitData()));
    }
}
