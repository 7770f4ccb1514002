/*
 * Requests charging records for a list of VINs within a time range and of a given type, and hands
 * the rows to the view. The two long times are formatted as yyyy-MM-dd HH:mm:ss text by
 * DateTimeUtils before the call. The type and vinList pass through unchanged. The view receives
 * rows on a 200 code and null on any other code or on an error.
 */
package app.presenter;

import app.api.VehicleApi;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.base.BaseRowResponse;
import com.zaldevik.wit.iov.bean.car.ChargingRecordBean;
import com.zaldevik.wit.iov.manager.view.VehicleChargingRecordView;

import java.util.List;

public class VehicleChargingRecordPresenter extends WitIovPresenter<VehicleChargingRecordView> {

    //加载充电记录
    public void loadChargingRecords(List<String> vinList, int type, long startTimeStr, long endTimeStr) {
        // Both bounds use one fixed pattern, so the text format the server receives is set only
        // here.
        VehicleApi.getInstance().getChargingRecords(
                        DateTimeUtils.getDateTime(startTimeStr, "yyyy-MM-dd HH:mm:ss"),
                        DateTimeUtils.getDateTime(endTimeStr, "yyyy-MM-dd HH:mm:ss"),
                        type,
                        vinList
                ).compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseRowResponse<ChargingRecordBean>>() {
                    @Override
                    public void onNext(BaseRowResponse<ChargingRecordBean> baseResponse) {
                        super.onNext(baseResponse);
                        hideLoadingView();
                        // Only the code decides success. Rows are passed as returned, with no null
                        // check.
                        if (baseResponse.getCode() == 200) {
                            mBaselovView.setChargingRecord(baseResponse.getRows());
                        } else {
                            // A non-200 code is surfaced through the base showErrorMsg, then the
                            // list is cleared with null.
                            showErrorMsg(baseResponse);
                            mBaselovView.setChargingRecord(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors clear the list without calling showErrorMsg.
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setChargingRecord(null);
                    }
                });
    }
}
