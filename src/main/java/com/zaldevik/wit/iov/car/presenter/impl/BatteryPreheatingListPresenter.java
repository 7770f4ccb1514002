/*
 * Loads one page of battery preheating reservations for the default vehicle and hands the entries
 * to the list view. The vin is read from VehicleUtils on every call. Each failure path (no bound
 * vehicle, a reply code other than 200, or a failed request) gives the view a null list instead of
 * entries.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.text.TextUtils;

import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.tencent.cloud.uikit.ui.widget.StateToast;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.BatteryPreheatingBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.BatteryPreheatingListView;

import java.util.HashMap;

import app.api2.VehicleRepository;
import callbacks.BatteryPreheatingListContract;

/**
 * <p>
 * 类说明：电池预约列表
 */
public class BatteryPreheatingListPresenter extends WitIovPresenter<BatteryPreheatingListView> implements BatteryPreheatingListContract {

    /**
     * description : 加载电池预约列表
     * param : [pageNo]
     * return : void
     */
    public void loadBatteryPreheatingList(int pageNo) {
        // Without a default vin the view receives a null list and a toast says no car is bound,
        // and no request is sent.
        String vin = VehicleUtils.getInstance().getDefaultVin();
        if (TextUtils.isEmpty(vin)) {
            mBaselovView.setBatteryPreheatingList(null);
            StateToast.show(mBaselovView.getActivity(), ResourcesUtils.getString(R.string.driving_not_bind_car), 3, 17, 0);
            return;
        }
        // Pages hold 20 entries, so pageNo counts pages of that size, and the vin is added to the
        // same paging map.
        HashMap<String, Object> map = getPageMap(pageNo, 20);
        map.put("vin", vin);
        VehicleRepository.getInstance().getBatteryPreheatingList(map).compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseIovListResponse<BatteryPreheatingBean>>() {

                    @Override
                    public void onNext(BaseIovListResponse<BatteryPreheatingBean> responseBody) {
                        super.onNext(responseBody);
                        hideLoadingView();
                        // Only code 200 counts as success, and its list goes straight to the view;
                        // any other code shows the server message and clears with null.
                        if (responseBody.getCode() == 200) {
                            mBaselovView.setBatteryPreheatingList(responseBody.getData().getList());
                        } else {
                            showErrorMsg(responseBody);
                            mBaselovView.setBatteryPreheatingList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // A failed request also hands the view null, matching the error-code
                        // branch.
                        mBaselovView.setBatteryPreheatingList(null);
                    }
                });
    }
}
