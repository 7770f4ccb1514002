/*
 * Loads data for the rescue details screen and submits the user's evaluation, each through the
 * vehicle repository on the schedulers from applySchedulers. All three calls follow one pattern:
 * hide the loading view, then on code 200 pass the data to the view or report success, and
 * otherwise show the server's error. A network failure shows the generic network-error string.
 * Unlike most presenters here, success checks only the code, so a 200 with null data still reaches
 * the view.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.car.RescueDetailsBean;
import com.zaldevik.wit.iov.bean.car.RescueEvaluateBean;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.RescueDetailsView;

import contract.RescueDetailsContract;
import app.api2.VehicleRepository;

public class RescueDetailsPresenter extends WitIovPresenter<RescueDetailsView> implements RescueDetailsContract {


    @Override
    public void loadRescueTelephone() {
        // The phone number is the data string of the getServiceToken response, passed straight to
        // setRescueTelephone.
        VehicleRepository.getInstance()
                .getServiceToken()
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if(response.getCode()== 200){
                            mBaselovView.setRescueTelephone(response.getData());
                        }else{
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
    public void loadRescueDetails(String id) {
        // The id is passed to the repository unchecked; an empty or null id is not caught here.
        VehicleRepository.getInstance()
                .getRescueDetails(id)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<RescueDetailsBean>>() {
                    @Override
                    public void onNext(BaseResponse<RescueDetailsBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if(response.getCode()== 200){
                            mBaselovView.setData(response.getData());
                        }else{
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
    public void submitRescueEvaluate(RescueEvaluateBean bean) {
        VehicleRepository.getInstance()
                .submitRescueEvaluation(bean)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // The returned string is not read; code 200 alone marks the evaluation as
                        // submitted.
                        if(response.getCode()== 200){
                            mBaselovView.setEvaluateSuccess();
                        }else{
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
