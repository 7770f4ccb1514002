/*
 * Drives the managed vehicle's home page on top of VehicleControlPresenter: each request method
 * subscribes once, and its callback hands the result to the page through mBaselovView. A response
 * code of 200 counts as success, and the vehicle info and detail calls pass null otherwise. Lock
 * control is a two-step chain: requestVehicleLockInfo fetches the lock info, then applyLockInfo
 * fetches the user's menus to decide between the SMS-code mode and quick mode. The four control
 * methods only forward to the base class's lock and unlock calls.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.util.PermissionMenuManager;
import com.zaldevik.wit.iov.bean.account.PermissionMenuBean;
import com.zaldevik.wit.iov.bean.base.ControlTextBean;
import com.zaldevik.wit.iov.bean.car.CarLocationBean;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.bean.manager.VehicleControlRequest;
import com.zaldevik.wit.iov.bean.manager.VehicleDetailBean;
import com.zaldevik.wit.iov.bean.manager.VehicleLockInfoBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.CarDefaultView;

import java.util.ArrayList;
import java.util.List;

import app.api.VehicleApi;
import app.api2.VehicleRepository;
import app.api3.AppApiClient;
import app.presenter.VehicleControlPresenter;

/**
 * Presenter of the managed vehicle's home page: vehicle state, location and detail, the feature
 * grid, and lock/unlock (with the SMS code of the lock dialog, or quick control where the user's
 * menus allow it).
 */
public class CarDefaultPresenter extends VehicleControlPresenter<CarDefaultView> {

    /**
     * 功能列表。充电记录 is offered only for energy type 3, as in the car manager's preset buttons.
     */
    public List<ControlTextBean> getManagerItems(Integer energyType) {
        // Items are added in display order, and the energy type is checked for null before it is
        // compared, so a missing type never unboxes. The grid has seven entries, or eight for
        // energy type 3, where charging records sit between vehicle health and the operating
        // report.
        List<ControlTextBean> items = new ArrayList<>();
        items.add(item("一键寻车", R.drawable.ic_car_main_find_car_off));
        items.add(item("实时监控", R.drawable.ic_icon_real_time_monitor));
        items.add(item("轨迹回放", R.drawable.ic_icon_track_playback));
        items.add(item("能耗监控", R.drawable.ic_icon_energy_monitor));
        items.add(item("驾驶评分", R.drawable.ic_icon_driving_score));
        items.add(item("车辆健康", R.drawable.ic_car_main_vehicle_health_off));
        if (energyType != null && energyType == 3) {
            items.add(item("充电记录", R.drawable.ic_car_main_charging_record_off));
        }
        items.add(item("运营报告", R.drawable.ic_car_main_operate_report_off));
        return items;
    }

    /**
     * Builds one grid entry that uses the same icon, tinted with a different colour resource for
     * the normal, unusable and running states; every entry built here has type 1.
     */
    private static ControlTextBean item(String title, int drawable) {
        ControlTextBean bean = new ControlTextBean();
        bean.setTitle(title);
        bean.setDrawableNormal(drawable, ResourcesUtils.getColor(R.color.app_text_hint_666));
        bean.setDrawableUnusable(drawable, ResourcesUtils.getColor(R.color.app_text_hint_ccc));
        bean.setDrawableRunning(drawable, ResourcesUtils.getColor(R.color.app_com_blue_8fd));
        bean.setType(1);
        return bean;
    }

    public void requestVehicleInfo(String vin) {
        VehicleRepository.getInstance().getVehicleByVin(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleBean>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // A non-200 code sends null, so the page gets either the vehicle or
                        // nothing; the loading view is hidden on both the success and the error
                        // path.
                        mBaselovView.setVehicleInfo(response.getCode() == 200 ? response.getData() : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.onNetError();
                    }
                });
    }

    public void requestVehicleLocation(String vin) {
        VehicleRepository.getInstance().getCarLocationById(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<CarLocationBean>>() {
                    @Override
                    public void onNext(BaseResponse<CarLocationBean> response) {
                        super.onNext(response);
                        // On a failure or empty data the location update is skipped, so the page
                        // keeps whatever location it already shows.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setCarLocation(response.getData());
                        }
                    }
                });
    }

    public void requestVehicleDetail(String vehicleId) {
        VehicleApi.getInstance().getVehicleDetail(vehicleId)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleDetailBean>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleDetailBean> response) {
                        super.onNext(response);
                        // This call leaves the loading view alone; a non-200 code passes null to
                        // the page.
                        mBaselovView.setVehicleDetail(response.getCode() == 200 ? response.getData() : null);
                    }
                });
    }

    /**
     * Reads the lock info, then the user's menus: quick control applies when the menus hold the
     * quick entry for the asked action (lock when isLockStatus, else unlock).
     */
    public void requestVehicleLockInfo(String vin, boolean isLockStatus, boolean isCallback) {
        VehicleApi.getInstance().getVehicleLockInfo(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleLockInfoBean>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleLockInfoBean> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {
                            // The loading view stays visible here because applyLockInfo hides it
                            // when the menus arrive; the lock info is carried into that second
                            // request.
                            applyLockInfo(response.getData(), isLockStatus, isCallback);
                        } else {
                            hideLoadingView();
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network failure only hides the loading view, and the page gets no
                        // lock-info callback.
                        hideLoadingView();
                    }
                });
    }

    private void applyLockInfo(VehicleLockInfoBean bean, boolean isLockStatus, boolean isCallback) {
        AppApiClient.getInstance().getUserMenus()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<PermissionMenuBean>>() {
                    @Override
                    public void onNext(BaseListResponse<PermissionMenuBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Failed menus give MODE_NONE, which is not MODE_QUICK, so the page is
                        // told to use the SMS-code control.
                        List<PermissionMenuBean> menus = response.getCode() == 200 ? response.getData() : null;
                        // isLockStatus picks the menu check: lock mode when true, unlock mode when
                        // false. Only the boolean "is quick" reaches the page, not the mode
                        // itself.
                        int mode = menus == null ? PermissionMenuManager.MODE_NONE : isLockStatus
                                ? PermissionMenuManager.resolveLockMode(menus)
                                : PermissionMenuManager.resolveUnlockMode(menus);
                        mBaselovView.setVehicleLockInfo(isLockStatus, bean,
                                mode == PermissionMenuManager.MODE_QUICK, isCallback);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // When the menus fail, the lock info already fetched is not passed to the
                        // page.
                        hideLoadingView();
                    }
                });
    }

    /**
     * Forwards the request unchanged to the base class's normal lock call; the unlock method below
     * does the same for unlocking.
     */
    public void vehicleControlLock(VehicleControlRequest request) {
        lockVehicle(request);
    }

    public void vehicleControlUnLock(VehicleControlRequest request) {
        unlockVehicle(request);
    }

    /**
     * The quick variants forward to the base class's quick lock and unlock calls, which the page
     * uses when the menus allow quick control.
     */
    public void vehicleQuickControlLock(VehicleControlRequest request) {
        quickLockVehicle(request);
    }

    public void vehicleQuickControlUnLock(VehicleControlRequest request) {
        quickUnlockVehicle(request);
    }
}
