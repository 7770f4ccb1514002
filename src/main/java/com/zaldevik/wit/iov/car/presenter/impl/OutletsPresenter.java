/*
 * Finds service outlets by city, submits or adds an outlet's dealer code, and turns the car's
 * location into a readable place name for OutletsView. loadCarLocation fetches the location, and
 * reverseGeocode names it through LocationHelper and hands it to the view with the reposition
 * flag; experience mode skips the fetch and sends null. An RxBus subscription made in
 * onSubscription and disposed in onDestroy passes OutletsBean events, such as those from
 * OutletsCollectPresenter, to the view as cancelled collections.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.text.TextUtils;
import android.view.Gravity;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.iov.util.rx.RxBus;
import com.tencent.cloud.iov.util.rx.RxUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.base.util.LocationHelper;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.CarLocationBean;
import com.zaldevik.wit.iov.bean.car.OutletsBean;
import com.zaldevik.wit.iov.car.view.impl.OutletsView;
import app.api3.AppApiClient;
import contract.OutletsContract;
import app.api2.VehicleRepository;

import java.util.HashMap;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 查询网点信息
 */
public class OutletsPresenter extends WitIovPresenter<OutletsView> implements OutletsContract {

    /**
     * Handle for the RxBus subscription; each onSubscription replaces it, and it is disposed there
     * and in onDestroy.
     */
    public Disposable busSubscription;


    @Override
    public void searchOutletsByCity(int queryType, String cityCode, int pageNum) {
        // Without a city code no search is made and the view is not called.
        if (TextUtils.isEmpty(cityCode)) {
            return;
        }
        // getPageMap is given pageNum and 40, and the city and type filters are added to the map
        // it returns.
        HashMap<String, Object> parameter = getPageMap(pageNum, 40);
        if (!TextUtils.isEmpty(cityCode)) {//必传 查询网点的 城市代码
            // The last two characters are replaced by 00, so 330106 becomes 330100; this assumes
            // the code has at least two characters.
            cityCode = cityCode.substring(0, cityCode.length() - 2);//去掉末尾两位
            cityCode += "00";
            parameter.put("cityCode", cityCode);
        }
        // A queryType of 0 sends no networkType, so no outlet type filter is applied.
        if (queryType != 0) {//可选 网点类型，0 表示不限
            parameter.put("networkType", queryType);
        }

        // This search goes through AppApiClient rather than VehicleRepository.
        AppApiClient.getInstance().getOutlets(parameter).compose(applySchedulers()).subscribe(new SimpleObserver<BaseIovListResponse<OutletsBean>>() {
            @Override
            public void onNext(BaseIovListResponse<OutletsBean> baseResponse) {
                super.onNext(baseResponse);
                hideLoadingView();
                if (baseResponse.getCode() == 200 && baseResponse.getData() != null) {
                    LogUtils.d("searchOutlets size:" + baseResponse.getData().getList().size());
                    mBaselovView.setDatas(baseResponse.getData().getList());
                } else {
                    showErrorMsg(baseResponse);
                }
            }

            @Override
            public void onError(Throwable tr) {
                super.onError(tr);
                hideLoadingView();
            }
        });
    }

    @Override
    public void collectOutlet(String dealerCode) {
        // Submits through setCarControlInfo with the single dealerCode pair; unlike
        // OutletsCollectPresenter, a success here posts no RxBus event and shows nothing.
        VehicleRepository.getInstance().setCarControlInfo(buildParameter(
                new String[]{"dealerCode", dealerCode}))
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> baseResponse) {
                        super.onNext(baseResponse);
                        hideLoadingView();
                        if (baseResponse.getCode() != 200) {
                            showErrorMsg(baseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable tr) {
                        super.onError(tr);
                        hideLoadingView();
                        mBaselovView.showToast("收藏失败，请重试！");
                    }
                });
    }

    @Override
    public void addOutletCollect(String dealerCode) {
        // Adds a collection through updateVehicleInfo with the same dealerCode pair and confirms
        // with a toast on a 200 code.
        VehicleRepository.getInstance().updateVehicleInfo(buildParameter(
                new String[]{"dealerCode", dealerCode}))
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> baseResponse) {
                        super.onNext(baseResponse);
                        hideLoadingView();
                        if (baseResponse.getCode() == 200) {
                            mBaselovView.showToast("收藏成功");
                        } else {
                            showErrorMsg(baseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable tr) {
                        super.onError(tr);
                        hideLoadingView();
                        mBaselovView.showToast("收藏失败，请重试！");
                    }
                });
    }

    /**
     * Bus callback that passes only the dealer code to the view and does nothing when no view is
     * attached.
     */
    public final void onOutletCollectCancelled(OutletsBean data) throws Exception {
        if (mBaselovView != null) {
            mBaselovView.onCancelCollect(data.getDealerCode());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here ends the bus subscription together with the presenter.
        RxUtils.dispose(busSubscription);
    }

    @Override
    public void onSubscription() {
        super.onSubscription();
        // Any earlier subscription is disposed first, so repeated calls leave a single listener.
        RxUtils.dispose(busSubscription);
        busSubscription = RxBus.getInstance()
                .toObservable(OutletsBean.class)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOutletCollectCancelled);
    }

    /**
     * 设置定位结果
     *
     * @param data       车辆位置
     * @param reposition 透传给视图的重定位标记
     */
    public final void reverseGeocode(final CarLocationBean data, final boolean reposition) {
        try {
            //隐私协议
            ServiceSettings.updatePrivacyShow(mBaselovView.getActivity(), true, true);
            ServiceSettings.updatePrivacyAgree(mBaselovView.getActivity(), true);
            // The search is asynchronous, and this listener overrides only onSearchedSuccess, so
            // the view is updated only when a search succeeds.
            LocationHelper.getInstance().locationSearch(mBaselovView.getActivity(), data.getLatitude(), data.getLongitude(), new LocationHelper.SimpleSearchListener() {
                @Override
                public void onSearchedSuccess(RegeocodeResult regeocodeResult) {
                    super.onSearchedSuccess(regeocodeResult);
                    RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                    // Name fallback order: building, then the first POI's ad name, then the
                    // township. Example: with no building and a non-empty POI list, the name is
                    // the first POI's getAdName().
                    String name = regeocodeAddress.getBuilding();
                    if (TextUtils.isEmpty(name) && regeocodeAddress.getPois() != null && !regeocodeAddress.getPois().isEmpty()) {
                        PoiItem poiItem = regeocodeAddress.getPois().get(0);
                        name = poiItem.getAdName();
                    }

                    if (TextUtils.isEmpty(name)) {
                        name = regeocodeAddress.getTownship();
                    }

                    // The name is written into the CarLocationBean that was passed in, so the
                    // caller's object changes before both view calls.
                    data.setName(name);
                    mBaselovView.setCarLocation(data, reposition);
                    // The city code comes from the location data, and the city name comes from the
                    // geocode result.
                    mBaselovView.resetLocation(data.getCityCode(), regeocodeAddress.getCity(), reposition);
                }
            });
        } catch (Exception e) {
            // Exceptions thrown during this call are logged and swallowed, and the view then gets
            // no location from it.
            LogUtils.e(e.toString());
        }
    }

    @Override
    public void loadCarLocation(String vin, final boolean reposition) {
        // Experience mode never queries the server; the view gets a null location instead.
        if (VehicleUtils.getInstance().isExperienceMode()) {
            showLocationUnavailable(reposition);
        } else {
            VehicleRepository.getInstance().getCarLocation()
                    .compose(applySchedulers())
                    .subscribe(new SimpleObserver<BaseResponse<CarLocationBean>>() {
                        @Override
                        public void onNext(BaseResponse<CarLocationBean> baseResponse) {
                            super.onNext(baseResponse);
                            hideLoadingView();
                            if (baseResponse.getCode() == 200 && baseResponse.getData() != null) {
                                // Success hands off to reverseGeocode, which updates the view once
                                // the address is resolved.
                                reverseGeocode(baseResponse.getData(), reposition);
                            } else if (reposition) {
                                ToastUtils.getDefaultMaker()
                                        .setGravity(Gravity.CENTER, 0, 0)
                                        .show("车辆位置获取失败");
                            }
                        }

                        @Override
                        public void onError(Throwable tr) {
                            super.onError(tr);
                            // Network errors only hide the loading view.
                            hideLoadingView();
                        }
                    });

        }
    }

    @Override
    public void showLocationUnavailable(boolean reposition) {
        // This is also the experience-mode path of loadCarLocation.
        mBaselovView.setCarLocation(null, reposition);
    }
}
