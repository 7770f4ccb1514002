/*
 * Loads one vehicle's trip list, trip totals and trip calendar for the trip list screen. The vin
 * comes from setVin when that is non-empty, and otherwise from the default vehicle, read again on
 * each call. In experience mode the calendar and statistics loads do nothing, and the list load
 * shows two trips and their totals built in memory instead of calling the server. The list and
 * statistics requests send the same time filters but use different page sizes, and only the list
 * load hides the loading view.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.text.TextUtils;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.TripReportItemBean;
import com.zaldevik.wit.iov.bean.car.TripReportListStatistics;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.TripSingleListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api2.VehicleRepository;
import callbacks.TripListContract;

public class TripSingleListPresenter extends WitIovPresenter<TripSingleListView> implements TripListContract {
    /**
     * Trip list pages hold 10 trips, while the statistics request uses 20.
     */
    public static final int PAGE_SIZE = 10;
    public String vin;
    /**
     * Set once a non-empty vin arrives and never cleared by this class; while it is true, a
     * missing vin fails silently without the not-bound toast.
     */
    public boolean vinProvided;

    private String resolveVin() {
        // An explicit vin wins; otherwise the default vehicle is read at call time, so changing
        // the default between calls changes which vehicle loads.
        if (!TextUtils.isEmpty(vin)) {
            return vin;
        }
        return VehicleUtils.getInstance().getDefaultVin();
    }

    public final void loadMockTrips(int pageNo) {
        // Only page 1 has trips; later pages hide the loading view and hand the view null.
        if (pageNo > 1) {
            hideLoadingView();
            mBaselovView.setTripList(null);
            return;
        }
        // Two trips are built, the later one first, and then totals that add them up: mileage 22.0
        // + 15.6 = 37.6, consume 8.3 + 5.9 = 14.2, and total time 26 + 22 = 48 minutes, which
        // matches each trip's end minus begin timestamp.
        List<TripReportItemBean> tripList = new ArrayList<>();
        TripReportItemBean trip2 = new TripReportItemBean();
        trip2.set_id("002");
        trip2.setMileage(22.0);
        trip2.setTravelTime(0.43);
        trip2.setConsume(8.3);
        trip2.setAvgSpeed("51.16");
        trip2.setAverageConsume(37.7);
        trip2.setMaxSpeed("96.5");
        trip2.setTripBeginTimeCov("2025-02-06 17:34:24");
        trip2.setTripEndTimeCov("2025-02-06 18:00:24");
        trip2.setBeginAddress("广东省佛山市顺德区杏坛镇杏龙路");
        trip2.setEndAddress("广东省江门市鹤山市龙口镇聚龙路");
        trip2.setBeginLatitude(22.78223062896924);
        trip2.setBeginLongitude(113.08413995271856);
        trip2.setEndLatitude(22.768626072092413);
        trip2.setEndLongitude(112.91530074650306);
        trip2.setTripBeginTime(1738834464355L);
        trip2.setTripEndTime(1738836024355L);
        trip2.setEconomicScore(97);
        tripList.add(trip2);
        TripReportItemBean trip1 = new TripReportItemBean();
        trip1.set_id("001");
        trip1.setMileage(15.6);
        trip1.setTravelTime(0.37);
        trip1.setConsume(5.9);
        trip1.setAvgSpeed("42.16");
        trip1.setAverageConsume(37.8);
        trip1.setMaxSpeed("85.5");
        trip1.setTripBeginTimeCov("2025-02-06 13:27:55");
        trip1.setTripEndTimeCov("2025-02-06 13:49:55");
        trip1.setBeginAddress("广东省佛山市高明区杨和镇紫微路中国石化佛山高明聚友加油站");
        trip1.setEndAddress("广东省江门市鹤山市龙口镇珠江");
        trip1.setBeginLatitude(22.81685809531433);
        trip1.setBeginLongitude(112.79989327701156);
        trip1.setEndLatitude(22.757897088618105);
        trip1.setEndLongitude(112.92036023951465);
        trip1.setTripBeginTime(1738819675355L);
        trip1.setTripEndTime(1738820995355L);
        trip1.setEconomicScore(93);
        tripList.add(trip1);
        TripReportListStatistics statistics = new TripReportListStatistics();
        statistics.setAverageConsume(37.8);
        statistics.setConsume(14.2);
        statistics.setTotalTime(48.0);
        statistics.setTotalMile(37.6);
        // The list and totals are handed over through runPostDelayed rather than inline.
        runPostDelayed(() -> showMockTrips(tripList, statistics));
    }

    /**
     * Hides the loading view, then sets the list and its totals together, as a server load would
     * set them.
     */
    public final void showMockTrips(List<TripReportItemBean> tripList, TripReportListStatistics statistics) {
        hideLoadingView();
        mBaselovView.setTripList(tripList);
        mBaselovView.setTripListStatistics(statistics);
    }

    /**
     * description : 设置查询车辆的VIN
     * param : [vin]
     * return : void
     */
    public void setVin(String vin) {
        // Stores the vin as given, so null or empty sends later loads back to the default vehicle,
        // while vinProvided is only ever set and never cleared.
        this.vin = vin;
        if (!TextUtils.isEmpty(vin)) {
            vinProvided = true;
        }
    }

    /**
     * description : 行程筛选日历
     * param : []
     * return : void
     */
    @Override
    public void loadTravelCalendar() {
        // In experience mode the calendar is skipped and the view gets no callback.
        if (VehicleUtils.getInstance().isExperienceMode()) {
            return;
        }
        String vin = resolveVin();
        if (TextUtils.isEmpty(vin)) {
            // The toast appears only when no non-empty vin was ever passed to setVin.
            if (!vinProvided) {
                StateToast.show(mBaselovView.getActivity(), ResourcesUtils.getString(R.string.driving_not_bind_car), 3, 17, 0);
            }
            return;
        }
        // The calendar strings are passed through as they are; a code other than 200 or a failed
        // request gives the view null, with no error message.
        VehicleRepository.getInstance().getVehicleIdList(vin).compose(applySchedulers()).subscribe(new SimpleObserver<BaseListResponse<String>>() {
            @Override
            public void onNext(BaseListResponse<String> responseBody) {
                super.onNext(responseBody);
                if (responseBody.getCode() == 200) {
                    mBaselovView.setTravelCalender(responseBody.getData());
                } else {
                    mBaselovView.setTravelCalender(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mBaselovView.setTravelCalender(null);
            }
        });
    }

    /**
     * description : 行程统计列表
     * param : [startTime, endTime, pageNo]
     * return : void
     */
    @Override
    public void loadTripStatistics(long startTime, long endTime, int pageNo) {
        if (VehicleUtils.getInstance().isExperienceMode()) {
            return;
        }
        String vin = resolveVin();
        if (TextUtils.isEmpty(vin)) {
            if (!vinProvided) {
                StateToast.show(mBaselovView.getActivity(), ResourcesUtils.getString(R.string.driving_not_bind_car), 3, 17, 0);
            }
            return;
        }
        // Statistics use pages of 20, not PAGE_SIZE.
        HashMap<String, Object> map = getPageMap(pageNo, 20);
        map.put("vin", vin);
        map.put("tripBeginTimeStart", startTime);
        map.put("tripBeginTimeEnd", endTime);
        map.put("tripEndTimeStart", 0);
        // Trips must begin within startTime to endTime, while the end window runs from 0 to
        // endTime plus 31536000000 ms (365 × 86,400,000), so a trip that starts in range still
        // matches if it ends up to 365 days after endTime.
        map.put("tripEndTimeEnd", endTime + 31536000000L);
        VehicleRepository.getInstance().getTripReportStatistics(map).compose(applySchedulers()).subscribe(new SimpleObserver<BaseResponse<TripReportListStatistics>>() {

            @Override
            public void onNext(BaseResponse<TripReportListStatistics> responseBody) {
                super.onNext(responseBody);
                // Any code other than 200 clears the totals silently, without showing the server
                // message.
                if (responseBody.getCode() == 200) {
                    mBaselovView.setTripListStatistics(responseBody.getData());
                } else {
                    mBaselovView.setTripListStatistics(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mBaselovView.setTripListStatistics(null);
            }
        });
    }

    /**
     * description : 行程列表
     * param : [startTime, endTime, pageNo]
     * return : void
     */
    @Override
    public void loadTripList(long startTime, long endTime, int pageNo) {
        if (VehicleUtils.getInstance().isExperienceMode()) {
            // Experience mode serves the in-memory trips instead of calling the server.
            loadMockTrips(pageNo);
            return;
        }
        String vin = resolveVin();
        if (TextUtils.isEmpty(vin)) {
            if (!vinProvided) {
                StateToast.show(mBaselovView.getActivity(), ResourcesUtils.getString(R.string.driving_not_bind_car), 3, 17, 0);
            }
            return;
        }
        HashMap<String, Object> map = getPageMap(pageNo, PAGE_SIZE);
        map.put("vin", vin);
        map.put("tripBeginTimeStart", startTime);
        map.put("tripBeginTimeEnd", endTime);
        map.put("tripEndTimeStart", 0);
        // Uses the same time windows as loadTripStatistics, so the list and the totals cover the
        // same trips.
        map.put("tripEndTimeEnd", endTime + 31536000000L);
        VehicleRepository.getInstance().getTripReportList(map).compose(applySchedulers()).subscribe(new SimpleObserver<BaseIovListResponse<TripReportItemBean>>() {

            @Override
            public void onNext(BaseIovListResponse<TripReportItemBean> responseBody) {
                super.onNext(responseBody);
                hideLoadingView();
                if (responseBody.getCode() == 200) {
                    // Code 200 passes the page's list to the view directly; other codes show the
                    // server message and clear the list.
                    mBaselovView.setTripList(responseBody.getData().getList());
                } else {
                    showErrorMsg(responseBody);
                    mBaselovView.setTripList(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingView();
                // A failed request also passes the throwable to the view before clearing the list.
                mBaselovView.onError(e);
                mBaselovView.setTripList(null);
            }
        });
    }
}
