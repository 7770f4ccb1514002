/*
 * Backs a cold-chain appointment screen: it submits a temperature report, cancels an appointment
 * by id, pages the appointment records and builds the temperature picker entries. Submission and
 * paging use the default vehicle's vin. When that vin or the cancel id is empty, the method only
 * hides the loading view and returns, with no request and no view callback. Replies with code 200
 * count as success. Other replies show the server message. Network errors on submit and cancel
 * show a fixed toast, while a failed page load passes null as the list.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import android.text.TextUtils;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.base.bean.BottomWheelData;
import com.zaldevik.wit.iov.base.util.VehicleUtils;
import com.zaldevik.wit.iov.bean.car.ColdChainAppInfoBean;
import com.zaldevik.wit.iov.car.view.impl.ColdChainAppointmentView;

import java.util.ArrayList;
import java.util.List;

import app.api2.ColdChainRepository;

/**
 * 冷链预约 presenter
 */
public class ColdChainAppointmentPresenter extends WitIovPresenter<ColdChainAppointmentView> {


   /**
    * A single list shared by all calls to buildTemperatureOptions; every call returns this same
    * instance, so a later rebuild changes any list a caller still holds.
    */
   public final List<BottomWheelData> wheelData = new ArrayList<>();

    /**
     * The start time and temperature are passed to the report request unchanged.
     */
    public void submitColdChainAppointment(long startTime, int temperature) {
        String vin = VehicleUtils.getInstance().getDefaultVin();
        if (TextUtils.isEmpty(vin)) {
            hideLoadingView();
            return;
        }

        ColdChainRepository.getInstance()
                .reportTemperature(vin,startTime,temperature)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {

                               @Override
                               public void onNext(BaseResponse<Object> baseResponse) {
                                   super.onNext(baseResponse);
                                   hideLoadingView();
                                   // A non-200 code gives no success callback, so the screen only
                                   // sees the error message.
                                   if (baseResponse.getCode() == 200) {
                                       mBaselovView.appointmentColdChainSuccess();
                                   }else {
                                       showErrorMsg(baseResponse);
                                   }
                               }

                               @Override
                               public void onError(Throwable t) {
                                   super.onError(t);
                                   hideLoadingView();
                                   // Transport failures get a fixed message rather than server
                                   // text, because no response body exists.
                                   mBaselovView.showToast("网络错误，请稍后重试");
                               }
                           }
                );
    }

    /**
     * 取消冷链预约
     *
     * @param id 预约单 ID
     */
    public void cancelColdChainAppointment(String id) {
        // Without an id there is nothing to cancel, so only the loading view is hidden.
        if (TextUtils.isEmpty(id)) {
            hideLoadingView();
            return;
        }

        ColdChainRepository.getInstance()
                .cancelExport(id)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {

                               @Override
                               public void onNext(BaseResponse<Object> baseResponse) {
                                   super.onNext(baseResponse);
                                   hideLoadingView();
                                   if (baseResponse.getCode() == 200) {
                                       // A successful cancel uses the same view callback as a
                                       // successful submission.
                                       mBaselovView.appointmentColdChainSuccess();
                                   }else {
                                       showErrorMsg(baseResponse);
                                   }
                               }

                               @Override
                               public void onError(Throwable t) {
                                   super.onError(t);
                                   hideLoadingView();
                                   mBaselovView.showToast("网络错误，请稍后重试");
                               }
                           }
                );
    }

    /**
     * 加载冷链预约记录
     */
    public void loadAppointments(int pageIndex) {
        // Pages of 10 records are requested for the default vehicle.
        String vin = VehicleUtils.getInstance().getDefaultVin();
        if (TextUtils.isEmpty(vin)) {
            hideLoadingView();
            return;
        }
        ColdChainRepository.getInstance().getColdChainList(
                vin,
                pageIndex,
                10)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseIovListResponse<ColdChainAppInfoBean>>() {
                               @Override
                               public void onNext(BaseIovListResponse<ColdChainAppInfoBean> coldChainAppInfoBeanBaseIovListRespons) {
                                   super.onNext(coldChainAppInfoBeanBaseIovListRespons);
                                   hideLoadingView();
                                   if (coldChainAppInfoBeanBaseIovListRespons.getCode() == 200 && coldChainAppInfoBeanBaseIovListRespons.getData() != null) {
                                       mBaselovView.setAppointmentList(coldChainAppInfoBeanBaseIovListRespons.getData().getList());
                                   } else {
                                       showErrorMsg(coldChainAppInfoBeanBaseIovListRespons);
                                       // A null list is passed so the view is still told that the
                                       // load finished.
                                       mBaselovView.setAppointmentList(null);
                                   }
                               }

                               @Override
                               public void onError(Throwable t) {
                                   super.onError(t);
                                   hideLoadingView();
                                   mBaselovView.setAppointmentList(null);
                               }
                           }
                );
    }

    /**
     * Lists whole degrees from max down to minus25, with the lower bound excluded. For example,
     * max 5 and minus25 -3 give 5℃, 4℃ … -2℃, eight entries. When max is not above minus25, the
     * previous contents are returned untouched, which is empty on the first call.
     */
    public List<BottomWheelData> buildTemperatureOptions(int minus25, int max) {
        if(max<= minus25){
            return wheelData;
        }else {
            // Cleared so that a rebuild replaces the old entries instead of adding to them.
            wheelData.clear();
            for (int j = max; j > minus25; j--) {
                BottomWheelData wheel = new BottomWheelData(j+
                        "℃"
                );
                wheelData.add(wheel);
            }
        }
        return wheelData;
    }
}
