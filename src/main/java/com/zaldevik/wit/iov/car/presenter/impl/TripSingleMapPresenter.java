/*
 * Loads one trip for a map screen: first the trip report, then the track recorded between that
 * trip's start and end times, and hands each result to the view. Real requests go through
 * VehicleRepository as one RxJava chain. In that chain the report is passed to the view as a side
 * step before it is turned into the trajectory request, so the single-trip refresh always comes
 * before the trajectory refresh. In experience mode no request is made, and built-in data for one
 * of two sample trips goes to the same two view methods in the same order. Without a default VIN,
 * the view gets a null trip and a toast.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.text.TextUtils;
import android.view.Gravity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.DriveTripTrajData;
import com.zaldevik.wit.iov.bean.car.TripReportItemBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.TripSingleMapView;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.api2.VehicleRepository;
import contract.TripTrajectoryContract;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for TripSingleMapView that fulfils TripTrajectoryContract; the inherited mBaselovView
 * is the view that both the network path and the mock path refresh, and loadTripTrajectory is the
 * only entry point that starts either path.
 */
public class TripSingleMapPresenter extends WitIovPresenter<TripSingleMapView> implements TripTrajectoryContract {


    /**
     * Chooses between mock data, an early exit with no VIN, and the two-step network request;
     * every path ends by calling the view at least once, except when the report carries no data.
     */
    @Override
    public void loadTripTrajectory(String tripId) {
        // Checked before the VIN, so experience mode shows its sample trips even when no vehicle
        // is bound and the VIN would be empty.
        if (VehicleUtils.getInstance().isExperienceMode()) {
            // No request follows on this path, so the loading view is dismissed before the mock
            // data is pushed.
            hideLoadingView();
            showMockTripData(tripId);
            return;
        }
        // The same VIN is captured here and reused by the lambda below for the trajectory request,
        // so both requests refer to one vehicle.
        String vin = VehicleUtils.getInstance().getDefaultVin();
        // TextUtils.isEmpty treats both null and "" as missing, so either value stops the flow
        // before any request is built.
        if (TextUtils.isEmpty(vin)) {
            // The single-trip refresh gets null and the trajectory refresh is not called at all on
            // this path.
            mBaselovView.refreshSingleTripDataContent(null);
            // The not-bound message is shown with the view's activity as context; the loading view
            // is not touched on this branch.
            StateToast.show(mBaselovView.getActivity(), ResourcesUtils.getString(R.string.driving_not_bind_car), 3,
                    Gravity.CENTER, 0);
            return;
        }

        VehicleRepository vehicleRepository = VehicleRepository.getInstance();
        HashMap<String, Object> paramsMap;
        // A null or empty tripId sends only the VIN; a non-empty one adds it under the "id" key,
        // so the same request serves both cases.
        if (TextUtils.isEmpty(tripId)) {
            paramsMap = buildParameter("vin", vin);
        } else {
            paramsMap = buildParameter("id", tripId, "vin", vin);
        }
        // Order of the chain matters: doOnNext hands the report to the view, then observeOn moves
        // the flatMap onto an IO thread to start the second request, then observeOn returns to the
        // main thread because the subscriber touches views and toasts. An error in either request,
        // or an exception thrown by the two helper methods, skips onNext and goes to onError
        // below.
        vehicleRepository.getTripReport(paramsMap)
                .compose(applySchedulers())
                .doOnNext(this::onTripDetailResponse)
                .observeOn(Schedulers.io())
                .flatMap(tripReportItemBeanBaseResponse -> this.buildTrajectoryRequest(vin, tripReportItemBeanBaseResponse))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<BaseResponse<List<DriveTripTrajData>>>() {

                    // Receives only the trajectory response; the report response has already been
                    // handled by onTripDetailResponse.
                    @Override
                    public void onNext(@NotNull BaseResponse<List<DriveTripTrajData>> listBaseResponse) {
                        // The base observer's onNext runs first, before any view work here.
                        super.onNext(listBaseResponse);
                        hideLoadingView();
                        // Code 200 is the only success value; any other code goes to showErrorMsg
                        // and the trajectory list is not passed on. hideLoadingView was already
                        // called in onTripDetailResponse, so calling it again here is harmless.
                        if (200 == listBaseResponse.getCode()) {
                            mBaselovView.refreshTripTrajDataContent(listBaseResponse.getData());
                        } else {
                            showErrorMsg(listBaseResponse);
                        }
                    }

                    // One handler covers failures from both requests, so the user sees the same
                    // network-error toast whichever stage failed.
                    @Override
                    public void onError(Throwable e) {
                        // The base observer's onError runs before the loading view is hidden and
                        // the toast is shown.
                        super.onError(e);
                        hideLoadingView();
                        StateToast.show(mBaselovView.getActivity(), ResourcesUtils.getString(R.string.net_error), 3,
                                Gravity.CENTER, 0);
                    }
                });
    }

    /**
     * Used as the doOnNext consumer; it declares throws Exception to fit RxJava's Consumer, and
     * anything it throws is delivered to the subscriber's onError.
     */
    public final void onTripDetailResponse(BaseResponse<TripReportItemBean> response) throws Exception {
        // The loading view is hidden as soon as the first response arrives, so the trip details
        // can show while the trajectory is still loading.
        hideLoadingView();
        // Only a 200 response passes its data to the view, through an explicit cast to
        // TripSingleMapView; other codes go to showErrorMsg and leave the view as it was.
        if (200 == response.getCode()) {
            ((TripSingleMapView)mBaselovView).refreshSingleTripDataContent(response.getData());
        }else {
            showErrorMsg(response);
        }
    }

    /**
     * Used as the flatMap function; it turns the report response into the trajectory request, and
     * the vin argument is the one captured in loadTripTrajectory.
     */
    public final Observable<BaseResponse<List<DriveTripTrajData>>> buildTrajectoryRequest(String vin, BaseResponse<TripReportItemBean> response) throws Exception {
        // The branch depends on the data alone, not on the code. A report with a non-200 code but
        // non-null data still triggers the trajectory request.
        if (response.getData() != null) {
            // The trip's begin and end times bound the track request, so the returned points cover
            // only that trip's time window.
            return VehicleRepository.getInstance().getDriveTripTrajectory(buildParameter("vin", vin, "startTime", response.getData().getTripBeginTime(), "endTime", response.getData().getTripEndTime()));
        }
        // With no data, an empty Observable completes without emitting. onNext never runs, the
        // trajectory refresh never happens, and no error toast is shown.
        return Observable.empty();
    }

    /**
     * Builds one of two fixed sample trips and its track without any network call, then refreshes
     * the view in the same order as the network path: trip first, then trajectory.
     */
    public final void showMockTripData(String tripId) {
        TripReportItemBean mockTripDetail = new TripReportItemBean();
        String experienceVideo;
        // The equals call is made on the literal, so a null tripId is safe. Only "002" picks this
        // sample; null, empty, "001" or any other id falls to the else branch.
        if ("002".equals(tripId)) {
            /**
             * 模拟数据
             */
            mockTripDetail.set_id("002");
            mockTripDetail.setMileage(22.0);
            // Travel time is in hours: the two timestamps below are 26 minutes apart, and 26 / 60
            // ≈ 0.433, rounded to 0.43.
            mockTripDetail.setTravelTime(0.43);
            mockTripDetail.setConsume(8.3);
            // Average speed is mileage divided by travel time: 22.0 / 0.43 ≈ 51.16.
            mockTripDetail.setAvgSpeed("51.16");
            // Average consumption is consume per 100 of mileage: 8.3 / 22.0 × 100 ≈ 37.7.
            mockTripDetail.setAverageConsume(37.7);
            mockTripDetail.setMaxSpeed("96.5");
            mockTripDetail.setTripBeginTimeCov("2025-02-06 17:34:24");
            mockTripDetail.setTripEndTimeCov("2025-02-06 18:00:24");
            mockTripDetail.setBeginAddress("广东省佛山市顺德区杏坛镇杏龙路");
            mockTripDetail.setEndAddress("广东省江门市鹤山市龙口镇聚龙路");
            mockTripDetail.setBeginLatitude(22.78223062896924);
            mockTripDetail.setBeginLongitude(113.08413995271856);
            mockTripDetail.setEndLatitude(22.768626072092413);
            mockTripDetail.setEndLongitude(112.91530074650306);
            // The end time minus the begin time is 1,560,000 ms, which is 26 minutes, consistent
            // with travelTime above.
            mockTripDetail.setTripBeginTime(1738834464355L);
            mockTripDetail.setTripEndTime(1738836024355L);
            // The trip is pushed before the JSON below is parsed, so the details are shown even if
            // parsing were to fail.
            mBaselovView.refreshSingleTripDataContent(mockTripDetail);
            // Each element holds longitude, latitude and speed, with speed as a string. The first
            // point equals the begin coordinates and the last equals the end coordinates set
            // above, so the track starts and ends at the trip's two endpoints.
            experienceVideo = "[{\"longitude\": 113.08413995271856,\"latitude\": 22.78223062896924,\"speed\": \"77.0\"},{\"longitude\": 113.08033496890657,\"latitude\": 22.780610447481187,\"speed\": \"78.0\"},{\"longitude\": 113.07656934912724,\"latitude\": 22.779009682449068,\"speed\": \"88.5\"},{\"longitude\": 113.07207376268225,\"latitude\": 22.777143205078602,\"speed\": \"87.0\"},{\"longitude\": 113.06808223992353,\"latitude\": 22.77544272382981,\"speed\": \"80.0\"},{\"longitude\": 113.0645148448095,\"latitude\": 22.77293805300938,\"speed\": \"91.0\"},{\"longitude\": 113.0610350368063,\"latitude\": 22.769576762029406,\"speed\": \"77.0\"},{\"longitude\": 113.05824441434918,\"latitude\": 22.766984618626118,\"speed\": \"76.5\"},{\"longitude\": 113.05427454307429,\"latitude\": 22.764669834965872,\"speed\": \"81.0\"},{\"longitude\": 113.05028004040206,\"latitude\": 22.762964641623668,\"speed\": \"80.5\"},{\"longitude\": 113.04650157419024,\"latitude\": 22.76134545967589,\"speed\": \"89.5\"},{\"longitude\": 113.0420646111174,\"latitude\": 22.758529829936894,\"speed\": \"95.0\"},{\"longitude\": 113.03895908386586,\"latitude\": 22.755188930436127,\"speed\": \"80.0\"},{\"longitude\": 113.03479418424035,\"latitude\": 22.755332063320793,\"speed\": \"68.5\"},{\"longitude\": 113.03070909308832,\"latitude\": 22.755322966460337,\"speed\": \"83.5\"},{\"longitude\": 113.02655937697135,\"latitude\": 22.754731165664065,\"speed\": \"80.5\"},{\"longitude\": 113.02181535298625,\"latitude\": 22.754827559465863,\"speed\": \"83.0\"},{\"longitude\": 113.01780163005672,\"latitude\": 22.756426285439364,\"speed\": \"94.0\"},{\"longitude\": 113.01317755904711,\"latitude\": 22.757712922541867,\"speed\": \"83.5\"},{\"longitude\": 113.00850507053732,\"latitude\": 22.757646847042203,\"speed\": \"82.0\"},{\"longitude\": 113.00431425036005,\"latitude\": 22.75806432116053,\"speed\": \"79.5\"},{\"longitude\": 112.9998585292796,\"latitude\": 22.75888513952499,\"speed\": \"80.0\"},{\"longitude\": 112.99566780826207,\"latitude\": 22.759432750034186,\"speed\": \"76.5\"},{\"longitude\": 112.9923122238851,\"latitude\": 22.76145143058558,\"speed\": \"76.0\"},{\"longitude\": 112.98933410520463,\"latitude\": 22.764153554189452,\"speed\": \"69.5\"},{\"longitude\": 112.98686179609271,\"latitude\": 22.76639710678947,\"speed\": \"55.5\"},{\"longitude\": 112.98518413881052,\"latitude\": 22.766792418967377,\"speed\": \"54.0\"},{\"longitude\": 112.98280000718418,\"latitude\": 22.764628953974526,\"speed\": \"59.0\"},{\"longitude\": 112.9814995549749,\"latitude\": 22.762488617847477,\"speed\": \"12.0\"},{\"longitude\": 112.98145139015281,\"latitude\": 22.76240045508212,\"speed\": \"0.0\"},{\"longitude\": 112.98143533751376,\"latitude\": 22.76240641217885,\"speed\": \"0.0\"},{\"longitude\": 112.98143533764345,\"latitude\": 22.7624084128208,\"speed\": \"0.0\"},{\"longitude\": 112.98141928254563,\"latitude\": 22.762376357725877,\"speed\": \"22.0\"},{\"longitude\": 112.98043992286695,\"latitude\": 22.76028496466582,\"speed\": \"57.5\"},{\"longitude\": 112.97788745729356,\"latitude\": 22.757829174798726,\"speed\": \"52.0\"},{\"longitude\": 112.97676380959835,\"latitude\": 22.757243947826836,\"speed\": \"0.0\"},{\"longitude\": 112.97676380921007,\"latitude\": 22.757237945928537,\"speed\": \"3.0\"},{\"longitude\": 112.97595319867058,\"latitude\": 22.756849646381127,\"speed\": \"27.5\"},{\"longitude\": 112.97442030791929,\"latitude\": 22.756135346169106,\"speed\": \"32.5\"},{\"longitude\": 112.9726868565672,\"latitude\": 22.755422582075578,\"speed\": \"21.5\"},{\"longitude\": 112.97159546044591,\"latitude\": 22.754889595097623,\"speed\": \"47.0\"},{\"longitude\": 112.96919607554003,\"latitude\": 22.753144960339235,\"speed\": \"60.5\"},{\"longitude\": 112.96632347212244,\"latitude\": 22.751255292361297,\"speed\": \"61.0\"},{\"longitude\": 112.9632345860006,\"latitude\": 22.750369676863155,\"speed\": \"66.0\"},{\"longitude\": 112.95962464766633,\"latitude\": 22.749939344645124,\"speed\": \"64.0\"},{\"longitude\": 112.95724238401341,\"latitude\": 22.750288278854303,\"speed\": \"10.0\"},{\"longitude\": 112.95709801194127,\"latitude\": 22.750321982003292,\"speed\": \"0.0\"},{\"longitude\": 112.95709801181275,\"latitude\": 22.750319981383033,\"speed\": \"0.0\"},{\"longitude\": 112.95710603232729,\"latitude\": 22.750315997200968,\"speed\": \"0.0\"},{\"longitude\": 112.95637616460782,\"latitude\": 22.750510514901407,\"speed\": \"30.0\"},{\"longitude\": 112.95444331692154,\"latitude\": 22.751036684027557,\"speed\": \"42.0\"},{\"longitude\": 112.95250259666581,\"latitude\": 22.751584979805074,\"speed\": \"42.0\"},{\"longitude\": 112.94964793293826,\"latitude\": 22.752481814433533,\"speed\": \"51.5\"},{\"longitude\": 112.94801226386802,\"latitude\": 22.75297098756106,\"speed\": \"0.0\"},{\"longitude\": 112.94771561006813,\"latitude\": 22.753054484393225,\"speed\": \"25.0\"},{\"longitude\": 112.94569527218908,\"latitude\": 22.753867226403614,\"speed\": \"65.5\"},{\"longitude\": 112.94212003166264,\"latitude\": 22.75536588308729,\"speed\": \"69.0\"},{\"longitude\": 112.93836104025057,\"latitude\": 22.75708888248875,\"speed\": \"81.5\"},{\"longitude\": 112.93461875007634,\"latitude\": 22.75927265046298,\"speed\": \"64.5\"},{\"longitude\": 112.93371332299193,\"latitude\": 22.759755703478262,\"speed\": \"24.5\"},{\"longitude\": 112.93603703874363,\"latitude\": 22.758146088283706,\"speed\": \"44.5\"},{\"longitude\": 112.93541185953639,\"latitude\": 22.756152655830643,\"speed\": \"75.5\"},{\"longitude\": 112.93286356125363,\"latitude\": 22.753036583032664,\"speed\": \"72.0\"},{\"longitude\": 112.9293864092154,\"latitude\": 22.752218563377582,\"speed\": \"60.0\"},{\"longitude\": 112.9256616344811,\"latitude\": 22.75296935965844,\"speed\": \"81.5\"},{\"longitude\": 112.92236204596011,\"latitude\": 22.754927446088843,\"speed\": \"45.5\"},{\"longitude\": 112.92236218320073,\"latitude\": 22.75708012465923,\"speed\": \"23.5\"},{\"longitude\": 112.9223303221931,\"latitude\": 22.75978496103904,\"speed\": \"73.5\"},{\"longitude\": 112.92309138376477,\"latitude\": 22.763756771677354,\"speed\": \"76.0\"},{\"longitude\": 112.9230915367616,\"latitude\": 22.76615554688058,\"speed\": \"5.5\"},{\"longitude\": 112.92307552200631,\"latitude\": 22.766195548251122,\"speed\": \"0.0\"},{\"longitude\": 112.9230755217511,\"latitude\": 22.76619154695372,\"speed\": \"0.0\"},{\"longitude\": 112.92282727421829,\"latitude\": 22.76649146592978,\"speed\": \"51.0\"},{\"longitude\": 112.91911961168996,\"latitude\": 22.765924949429895,\"speed\": \"26.5\"},{\"longitude\": 112.91786257399345,\"latitude\": 22.76655650384607,\"speed\": \"51.5\"},{\"longitude\": 112.91574104186816,\"latitude\": 22.76833214516746,\"speed\": \"39.0\"},{\"longitude\": 112.91534877954751,\"latitude\": 22.768614086189586,\"speed\": \"4.5\"},{\"longitude\": 112.91530074650306,\"latitude\": 22.768626072092413,\"speed\": \"0.0\"}]";

        } else {
            // This sample is used for every id other than "002".
            mockTripDetail.set_id("001");
            mockTripDetail.setMileage(15.6);
            // The timestamps below are 1,320,000 ms apart, which is 22 minutes, and 22 / 60 ≈
            // 0.367, rounded to 0.37.
            mockTripDetail.setTravelTime(0.37);
            mockTripDetail.setConsume(5.9);
            // 15.6 / 0.37 ≈ 42.16, the same mileage over travel time rule as the other sample.
            mockTripDetail.setAvgSpeed("42.16");
            // 5.9 / 15.6 × 100 ≈ 37.8, the same consume per 100 of mileage rule.
            mockTripDetail.setAverageConsume(37.8);
            mockTripDetail.setMaxSpeed("85.5");
            mockTripDetail.setTripBeginTimeCov("2025-02-06 13:27:55");
            mockTripDetail.setTripEndTimeCov("2025-02-06 13:49:55");
            mockTripDetail.setBeginAddress("广东省佛山市高明区杨和镇紫微路中国石化佛山高明聚友加油站");
            mockTripDetail.setEndAddress("广东省江门市鹤山市龙口镇珠江");
            mockTripDetail.setBeginLatitude(22.81685809531433);
            mockTripDetail.setBeginLongitude(112.79989327701156);
            mockTripDetail.setEndLatitude(22.757897088618105);
            mockTripDetail.setEndLongitude(112.92036023951465);
            mockTripDetail.setTripBeginTime(1738819675355L);
            mockTripDetail.setTripEndTime(1738820995355L);
            // Only this sample sets an economic score; the "002" trip leaves it at whatever
            // TripReportItemBean defaults to.
            mockTripDetail.setEconomicScore(93);
            mBaselovView.refreshSingleTripDataContent(mockTripDetail);
            // As in the other sample, the first point matches the begin coordinates and the last
            // matches the end coordinates. Some neighbouring points repeat or are almost
            // identical.
            experienceVideo = "[{\"longitude\":112.79989327701156,\"latitude\":22.81685809531433,\"speed\":\"11.5\"},{\"longitude\":112.80068419779185,\"latitude\":22.816470776929695,\"speed\":\"19.5\"},{\"longitude\":112.80096380956444,\"latitude\":22.81628829076636,\"speed\":\"0.0\"},{\"longitude\":112.80097978734742,\"latitude\":22.816278263076658,\"speed\":\"0.0\"},{\"longitude\":112.8009797872181,\"latitude\":22.81627626234914,\"speed\":\"0.0\"},{\"longitude\":112.80183458308653,\"latitude\":22.815640736478215,\"speed\":\"48.5\"},{\"longitude\":112.80431101783479,\"latitude\":22.814130344606323,\"speed\":\"63.5\"},{\"longitude\":112.8074103489442,\"latitude\":22.812026590939794,\"speed\":\"70.5\"},{\"longitude\":112.81036569694169,\"latitude\":22.80974283553111,\"speed\":\"70.5\"},{\"longitude\":112.81304134400655,\"latitude\":22.807615476526035,\"speed\":\"54.0\"},{\"longitude\":112.8138799521733,\"latitude\":22.80690175755072,\"speed\":\"0.0\"},{\"longitude\":112.81388793904405,\"latitude\":22.806897742123596,\"speed\":\"0.0\"},{\"longitude\":112.81388793891503,\"latitude\":22.806895741409626,\"speed\":\"0.0\"},{\"longitude\":112.81462270530368,\"latitude\":22.806192199092823,\"speed\":\"52.0\"},{\"longitude\":112.81684292644823,\"latitude\":22.80401147599302,\"speed\":\"69.5\"},{\"longitude\":112.81966203759627,\"latitude\":22.801273406352777,\"speed\":\"71.5\"},{\"longitude\":112.82247307242226,\"latitude\":22.798487256870935,\"speed\":\"82.0\"},{\"longitude\":112.82545974797662,\"latitude\":22.79592479600736,\"speed\":\"73.0\"},{\"longitude\":112.82970032157716,\"latitude\":22.795752746451175,\"speed\":\"74.5\"},{\"longitude\":112.83382106052598,\"latitude\":22.795616886864128,\"speed\":\"77.5\"},{\"longitude\":112.83768626074102,\"latitude\":22.79547751687557,\"speed\":\"76.5\"},{\"longitude\":112.84209452415318,\"latitude\":22.79438885543177,\"speed\":\"84.0\"},{\"longitude\":112.84568825242205,\"latitude\":22.792331488299133,\"speed\":\"78.5\"},{\"longitude\":112.84948178603656,\"latitude\":22.79015185196014,\"speed\":\"76.0\"},{\"longitude\":112.85310792106611,\"latitude\":22.790037404692725,\"speed\":\"74.0\"},{\"longitude\":112.85685414734515,\"latitude\":22.790673220254117,\"speed\":\"76.0\"},{\"longitude\":112.8614634197271,\"latitude\":22.791197882566337,\"speed\":\"84.0\"},{\"longitude\":112.86539395532374,\"latitude\":22.789713323591588,\"speed\":\"75.0\"},{\"longitude\":112.86896534179512,\"latitude\":22.788277664152382,\"speed\":\"75.5\"},{\"longitude\":112.87287272308888,\"latitude\":22.786695865939645,\"speed\":\"73.5\"},{\"longitude\":112.87603730140094,\"latitude\":22.784831301324857,\"speed\":\"61.5\"},{\"longitude\":112.87689240774655,\"latitude\":22.783907979249037,\"speed\":\"0.0\"},{\"longitude\":112.87690039891464,\"latitude\":22.78388996382287,\"speed\":\"8.5\"},{\"longitude\":112.87867462748176,\"latitude\":22.781991304059634,\"speed\":\"80.0\"},{\"longitude\":112.88207159226285,\"latitude\":22.778982721727814,\"speed\":\"85.0\"},{\"longitude\":112.88568487041013,\"latitude\":22.77623844847194,\"speed\":\"85.0\"},{\"longitude\":112.88932271238271,\"latitude\":22.77441494613622,\"speed\":\"78.0\"},{\"longitude\":112.89350497640015,\"latitude\":22.773367896353903,\"speed\":\"78.0\"},{\"longitude\":112.89661608446895,\"latitude\":22.771189619577616,\"speed\":\"50.0\"},{\"longitude\":112.8973839301285,\"latitude\":22.770653119449285,\"speed\":\"0.0\"},{\"longitude\":112.8973839301285,\"latitude\":22.770653119449285,\"speed\":\"0.0\"},{\"longitude\":112.89738392987368,\"latitude\":22.770649118136554,\"speed\":\"0.0\"},{\"longitude\":112.8975279037681,\"latitude\":22.770547026608256,\"speed\":\"36.5\"},{\"longitude\":112.90002363303272,\"latitude\":22.76930375064063,\"speed\":\"64.0\"},{\"longitude\":112.90279169706905,\"latitude\":22.76843080934867,\"speed\":\"37.0\"},{\"longitude\":112.9058562058604,\"latitude\":22.76783227154591,\"speed\":\"58.5\"},{\"longitude\":112.90896922663339,\"latitude\":22.768026406058414,\"speed\":\"39.5\"},{\"longitude\":112.90991362741133,\"latitude\":22.768084531062797,\"speed\":\"26.5\"},{\"longitude\":112.91164244716727,\"latitude\":22.767804736632094,\"speed\":\"19.5\"},{\"longitude\":112.91217074068598,\"latitude\":22.767944899495696,\"speed\":\"22.5\"},{\"longitude\":112.91386773789645,\"latitude\":22.76781931947084,\"speed\":\"41.5\"},{\"longitude\":112.9162212844536,\"latitude\":22.766593773858624,\"speed\":\"54.5\"},{\"longitude\":112.91915964090647,\"latitude\":22.76582493891297,\"speed\":\"62.5\"},{\"longitude\":112.92120157894472,\"latitude\":22.766130249709015,\"speed\":\"1.0\"},{\"longitude\":112.92166604823676,\"latitude\":22.766202575029467,\"speed\":\"36.5\"},{\"longitude\":112.9231074971685,\"latitude\":22.7652632695501,\"speed\":\"57.5\"},{\"longitude\":112.92241057562691,\"latitude\":22.76244586738839,\"speed\":\"57.0\"},{\"longitude\":112.92219416074083,\"latitude\":22.759474768690506,\"speed\":\"34.0\"},{\"longitude\":112.92191381358965,\"latitude\":22.75856028795665,\"speed\":\"27.5\"},{\"longitude\":112.92128112423164,\"latitude\":22.75775361627018,\"speed\":\"29.0\"},{\"longitude\":112.92031218673938,\"latitude\":22.757783023621872,\"speed\":\"3.5\"},{\"longitude\":112.92035223166741,\"latitude\":22.75789308253254,\"speed\":\"0.0\"},{\"longitude\":112.92036023925961,\"latitude\":22.757893087350023,\"speed\":\"0.0\"},{\"longitude\":112.92035223166741,\"latitude\":22.75789308253254,\"speed\":\"0.0\"},{\"longitude\":112.92035223179492,\"latitude\":22.75789508316658,\"speed\":\"0.0\"},{\"longitude\":112.92035223192245,\"latitude\":22.75789708380062,\"speed\":\"0.0\"},{\"longitude\":112.92036023951465,\"latitude\":22.757897088618105,\"speed\":\"0.0\"}]";
        }
        // The anonymous TypeToken subclass keeps the generic List<DriveTripTrajData> type at
        // runtime; without it Gson would build untyped maps instead of DriveTripTrajData objects.
        // The JSON keys must match DriveTripTrajData's field or serialized names for the values to
        // be filled.
        List<DriveTripTrajData> tripTrajData = new Gson().fromJson(experienceVideo, new TypeToken<List<DriveTripTrajData>>() {
        }.getType());
        // The loading view was already hidden before this method was called, so nothing else is
        // needed after the trajectory is shown.
        mBaselovView.refreshTripTrajDataContent(tripTrajData);
    }
}
