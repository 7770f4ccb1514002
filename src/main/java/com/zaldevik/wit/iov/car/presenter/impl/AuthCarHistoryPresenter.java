/*
 * Loads one page of authorization records for a given VIN and hands the list to the view. The
 * request parameters come from getPageMap with the page number and 20, plus the vin. The loading
 * view is hidden on every outcome before the list or an error is shown.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.bean.car.CarAuthEntity;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.impl.AuthCarHistoryView;

import java.util.HashMap;

import contract.AuthCarHistoryContract;
import app.api2.VehicleRepository;

public class AuthCarHistoryPresenter extends WitIovPresenter<AuthCarHistoryView> implements AuthCarHistoryContract {


    @Override
    public void loadAuthHistory(String vin, int pageNum) {
        HashMap<String, Object> params = getPageMap(pageNum, 20);
        // The vin is added as given; no empty check is made here, unlike the presenters that read
        // the default VIN themselves.
        params.put("vin", vin);
        VehicleRepository.getInstance()
                .getCarAuthEntities(params)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseIovListResponse<CarAuthEntity>>() {
                    @Override
                    public void onNext(BaseIovListResponse<CarAuthEntity> carAuthEntityBaseIovListResponse) {
                        super.onNext(carAuthEntityBaseIovListResponse);
                        hideLoadingView();
                        // Only the list inside the data is passed on; for any code other than 200,
                        // or null data, the view's list is left untouched and the server's message
                        // is shown.
                        if(carAuthEntityBaseIovListResponse.getCode()== 200&&carAuthEntityBaseIovListResponse.getData()!=null){
                            mBaselovView.setDatas(carAuthEntityBaseIovListResponse.getData().getList());
                        }else{
                            showErrorMsg(carAuthEntityBaseIovListResponse);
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
