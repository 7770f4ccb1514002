/*
 * Backs a maintenance order screen with three independent server calls: loading an order by its
 * number, submitting an evaluation, and cancelling an appointment by id. Each observer first lets
 * the SimpleObserver superclass see the event, then hides the loading view, then branches on the
 * response code, where only 200 counts as success. Non-200 responses go to showErrorMsg, and a
 * transport failure shows the net_error string through the view's showToast. The class declares no
 * fields; each method works only through the bound view, so the calls need no particular order.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.app.Activity;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.car.EvaluationRequest;
import com.zaldevik.wit.iov.bean.car.MaintenanceBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.MaintenanceDetailsView;

import app.api2.VehicleRepository;
import contract.MaintenanceDetailsContract;

/**
 * @desc 保养详情页面关联的数据层
 */
public class MaintenanceDetailsPresenter extends WitIovPresenter<MaintenanceDetailsView> implements MaintenanceDetailsContract {

    @Override
    public void loadMaintenanceDetail(String orderNumber) {
        // On code 200 the response data is handed to setDatas as it is.
        VehicleRepository.getInstance().getMaintenance(orderNumber)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<MaintenanceBean>>() {
                    @Override
                    public void onNext(BaseResponse<MaintenanceBean> maintenanceBeanBaseResponse) {
                        super.onNext(maintenanceBeanBaseResponse);
                        hideLoadingView();
                        if (maintenanceBeanBaseResponse.getCode() == 200) {
                            mBaselovView.setDatas(maintenanceBeanBaseResponse.getData());
                        } else {
                            showErrorMsg(maintenanceBeanBaseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }

    @Override
    public void submitEvaluation(EvaluationRequest request) {
        // The Boolean payload is not read; success depends on the response code alone, and
        // setEvaluateSuccess is the only signal the view receives.
        VehicleRepository.getInstance().submitEvaluation(request)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.setEvaluateSuccess();
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });

    }

    @Override
    public void cancelMaintenance(String id) {
        // Cancelling is keyed by an id, not by the order number used for loading. As in
        // submitEvaluation, the Boolean payload is ignored.
        VehicleRepository.getInstance().cancelAppointment(id)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // On success the steps run in order: the centred cancel_success toast is
                        // shown first, then the activity result is set to RESULT_OK, then the view
                        // finishes.
                        if (response.getCode() == 200) {
                            ToastUtils.getDefaultMaker()
                                    .setGravity(Gravity.CENTER, 0, 0)
                                    .show(ResourcesUtils.getString(R.string.cancel_success));
                            // The result must be set before finish, because finish delivers
                            // whatever result is set at that moment; if this came after finish,
                            // the caller would not get RESULT_OK.
                            mBaselovView.getActivity().setResult(Activity.RESULT_OK);
                            mBaselovView.finish();
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast(ResourcesUtils.getString(R.string.net_error));
                    }
                });
    }
}
