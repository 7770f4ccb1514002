/*
 * Loads the user's maintenance appointments one page at a time and cancels an appointment by id,
 * passing the results to a MineAppointmentView. Both requests run through VehicleRepository with
 * applySchedulers(). Only a response code of 200 counts as success. Other codes go to
 * showErrorMsg, and network errors end in a net_error toast.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.bean.car.MaintenanceBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.MineAppointmentView;

import app.api2.VehicleRepository;
import contract.AppointmentContract;

/**
 * 我的预约
 */
public class MineAppointmentPresenter extends WitIovPresenter<MineAppointmentView> implements AppointmentContract {

    @Override
    public void loadMaintenancePage(int pageNum) {
        // The page size is fixed at 20. Only pageNum varies, and it is packed with that size by
        // getPageMap.
        VehicleRepository.getInstance()
                .getMyMaintenanceList(getPageMap(pageNum, 20))
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseIovListResponse<MaintenanceBean>>() {
                    @Override
                    public void onNext(BaseIovListResponse<MaintenanceBean> baseIovListResponse) {
                        super.onNext(baseIovListResponse);
                        hideLoadingView();
                        // On code 200 the view gets the list from getData().getList(); any other
                        // code is reported through showErrorMsg.
                        if (baseIovListResponse.getCode() == 200) {
                            mBaselovView.setDatas(baseIovListResponse.getData().getList());
                        } else {
                            showErrorMsg(baseIovListResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The view gets the raw error message through onNetError as well as the
                        // generic net_error toast.
                        mBaselovView.onNetError(t.getMessage());
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }

                });
    }

    /**
     * 取消预约
     */
    @Override
    public void cancelAppointment(String id) {
        VehicleRepository.getInstance()
                .cancelAppointment(id)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>(){
                    @Override
                    public void onNext(BaseResponse<Boolean> baseResponse) {
                        super.onNext(baseResponse);
                        hideLoadingView();
                        if (baseResponse.getCode() == 200) {
                            // The success toast is centred on screen with zero x and y offsets.
                            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER,
                                    0,0).show(ResourcesUtils.getString(R.string.cancel_success));
                            // After a successful cancel the view is asked to refresh, and it does
                            // this only on code 200.
                            mBaselovView.onRefresh();
                        } else {
                            showErrorMsg(baseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }
}
