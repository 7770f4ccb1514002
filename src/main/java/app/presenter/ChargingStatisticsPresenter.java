/*
 * Requests the charging-record analysis for a list of VINs between a begin time and an end time
 * and passes the result to the view. Every outcome ends in a setAnalysisData call: the server data
 * on code 200, null after the error message on any other code, and null on a transport error as
 * well. No loading view is shown or hidden here.
 */
package app.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.ChargingRecordAnalysisRespVo;
import com.zaldevik.wit.iov.manager.view.VehicleChargingStatisticsView;

import java.util.List;

import app.api.VehicleApi;

/**
 * Charging analysis of the chosen vehicles over a time range. The view gets null when nothing
 * could be loaded and shows its cards empty.
 */
public class ChargingStatisticsPresenter extends WitIovPresenter<VehicleChargingStatisticsView> {

    public void loadChargingAnalysis(List<String> vinList, String beginTime, String endTime) {
        VehicleApi.getInstance().getChargingRecords(vinList, beginTime, endTime)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<ChargingRecordAnalysisRespVo>>() {
                    @Override
                    public void onNext(BaseResponse<ChargingRecordAnalysisRespVo> response) {
                        super.onNext(response);
                        // A 200 answer is forwarded even when its data is null, so setAnalysisData
                        // must accept null on this path too.
                        if (response.getCode() == 200) {
                            mBaselovView.setAnalysisData(response.getData());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setAnalysisData(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBaselovView.setAnalysisData(null);
                    }
                });
    }
}
