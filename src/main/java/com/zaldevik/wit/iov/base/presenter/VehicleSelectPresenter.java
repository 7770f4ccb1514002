/*
 * Loads vehicle data for the vehicle selection view in two forms: a flat vehicle list and a
 * vehicle tree. Each load subscribes to a VehicleSelectRepository request and hides the loading
 * view on every outcome. It then always calls the matching view method once. A response code of
 * 200 counts as success, and any other code or a network error sends a fallback value to the view.
 */
package com.zaldevik.wit.iov.base.presenter;

import com.tencent.cloud.iov.base.R;
import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.vehicle.VehicleSelectRepository;
import com.zaldevik.wit.iov.base.view.VehicleSelectView;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.bean.manager.VehicleTreeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆选择页面 Presenter
 *
 * 同时支持两种场景的数据获取：
 * - 司机：loadDriverVehicles()
 * - 管理员：loadManagerVehicleTree()
 */
public class VehicleSelectPresenter extends WitIovPresenter<VehicleSelectView> {

    /**
     * 加载司机自己的车辆列表（司机端）
     */
    public void loadDriverVehicles() {
        // In all three outcomes the view gets a non-null list. A missing payload, a non-200 code
        // or an error all become an empty ArrayList, so showDriverVehicles never receives null
        // from here.
        VehicleSelectRepository.getInstance()
                .getVehicleList()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<VehicleBean>>() {
                    @Override
                    public void onNext(BaseListResponse<VehicleBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // 接口返回 code=200 时成功
                        if (response.getCode() == 200) {
                            List<VehicleBean> list = response.getData();
                            mBaselovView.showDriverVehicles(list != null ? list : new ArrayList<>());
                        } else {
                            // A non-200 response first shows the response's error message, then
                            // clears the list with an empty one.
                            showErrorMsg(response);
                            mBaselovView.showDriverVehicles(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        // A transport error shows the generic network-error string instead of a
                        // server message.
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                        mBaselovView.showDriverVehicles(new ArrayList<>());
                    }
                });
    }

    /**
     * 加载管理员车队树（管理员端）
     */
    public void loadManagerVehicleTree() {
        // Unlike the driver list, showManagerVehicleTree receives null on any failure. This
        // includes a 200 response with no data, so the view must handle null.
        VehicleSelectRepository.getInstance()
                .getVehicleTreeInfo()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleTreeResponse>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleTreeResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // 接口返回 code=200 时成功
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.showManagerVehicleTree(response.getData());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.showManagerVehicleTree(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                        mBaselovView.showManagerVehicleTree(null);
                    }
                });
    }
}
