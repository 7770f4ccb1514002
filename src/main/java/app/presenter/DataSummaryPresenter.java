/*
 * Fetches two sets of figures for a data-summary screen and hands them to the bound view. One is a
 * period vehicle sum built from the caller's filter values, and the other is a page of fleet rows.
 * Each method sends one request through the vehicle API singleton and applies the base presenter's
 * applySchedulers transformer. In onNext it hides the loading view, then branches on response code
 * 200: success passes the payload to the view, and any other code goes to showErrorMsg.
 */
package app.presenter;

import app.api.VehicleApi;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.lzqBean.PeriodVehicleSumBean;
import com.zaldevik.wit.iov.bean.manager.lzqResponse.FleetListResponse;
import com.zaldevik.wit.iov.manager.view.DataSummaryNewView;

public class DataSummaryPresenter extends WitIovPresenter<DataSummaryNewView> {


    /**
     * All seven filter arguments are forwarded to the request unchanged and in the same order.
     * Nothing is checked or defaulted here.
     */
    public void loadDateSummary(String timeType,String beginTime,int carNums,int rentRadio,int nume,int placeOrderRadio,String vin) {
        VehicleApi.getInstance().getPeriodVehicleSum(timeType,beginTime,carNums,rentRadio,nume,placeOrderRadio,vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<PeriodVehicleSumBean>>() {
                    @Override
                    public void onNext(BaseResponse<PeriodVehicleSumBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.setDateSum(response.getData());
                        } else {
                            showErrorMsg(response);
                        }
                    }
                });
    }

    public void loadFleetList(int pageNum, String driverQueryKey) {
        // The page size is fixed at 100. On a non-200 code the view still gets a null list after
        // the error message, so it can clear what it shows.
        VehicleApi.getInstance().getFleetList(pageNum,100, driverQueryKey)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<FleetListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<FleetListResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.setFleetList(response.getData().getRows());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setFleetList(null);
                        }
                    }
                });
    }


}
