/*
 * Holds the editable alarm time periods for a cold-chain alarm settings screen and runs its server
 * calls. The two public lists are created once and seeded in the constructor. The getters hand out
 * those same list objects, so whatever the view adds or removes changes presenter state directly.
 * isPeriodOverlapping checks a candidate range against one of these lists. saveAlarmSet,
 * loadColdChainRecord and loadManagerVehicles each send one VehicleApi request, hide the loading
 * view on every response and report the outcome to mBaselovView.
 */
package app.presenter;

import app.api.VehicleApi;
import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.ColdChainAlarmSetRequest;
import com.zaldevik.wit.iov.bean.manager.ColdChainVehicleOverRecordItemBean;
import com.zaldevik.wit.iov.bean.manager.ManagerVehicleSimpleBean;
import com.zaldevik.wit.iov.bean.manager.TimePeriodBean;
import com.zaldevik.wit.iov.manager.view.ColdChainAlarmSetView;

import java.util.ArrayList;
import java.util.List;

/**
 * 冷链报警设置 Presenter
 */
public class ColdChainAlarmSetPresenter extends WitIovPresenter<ColdChainAlarmSetView> {

    /**
     * The reference is final but the contents are mutable, so callers edit the list in place
     * rather than replacing it.
     */
    public final List<TimePeriodBean> enabledPeriods = new ArrayList<>();
    public final List<TimePeriodBean> disabledPeriods = new ArrayList<>();

    /**
     * Seeds one enabled period spanning the current day and one disabled period with no times set,
     * so each list starts with one entry.
     */
    public ColdChainAlarmSetPresenter() {
        // 初始化一个启用时段（当天零点至当天结束）
        TimePeriodBean enable1 = new TimePeriodBean();
        enable1.setTime(true);
        enable1.setStartTime(DateTimeUtils.getMillisOnZero(DateTimeUtils.getCurDateTimeMillis()));
        // The end time is derived from the start time, so both bounds fall on the same day as
        // computed by DateTimeUtils.
        enable1.setEndTime(DateTimeUtils.getMillisOnEndByDay(enable1.getStartTime()));
        enabledPeriods.add(enable1);

        // 初始化一个禁用时段
        TimePeriodBean disable = new TimePeriodBean();
        disable.setTime(false);
        disabledPeriods.add(disable);
    }

    public void saveAlarmSet(ColdChainAlarmSetRequest request) {
        VehicleApi.getInstance().setColdChainAlarm(request)
                .compose(this.applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200) {
                            mBaselovView.onAlarmSetSuccess();
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.showToast("网络问题，请稍后重试");
                    }
                });
    }

    public void loadColdChainRecord(String vin) {
        // A null or blank VIN returns before any request, so the view gets no callback and the
        // loading view is not touched.
        if (vin == null || vin.trim().isEmpty()) {
            return;
        }
        // The trimmed VIN is sent, so " ABC " goes out as "ABC".
        VehicleApi.getInstance().getColdChainVehicleOverRecord(vin.trim())
                .compose(this.applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<ColdChainVehicleOverRecordItemBean>>() {
                    @Override
                    public void onNext(BaseResponse<ColdChainVehicleOverRecordItemBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.onColdChainRecordLoaded(response.getData());
                        } else {
                            showErrorMsg(response);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On an error only the loading view is cleared; no message or data
                        // callback reaches the view.
                        super.onError(e);
                        hideLoadingView();
                    }
                });
    }

    public void loadManagerVehicles() {
        VehicleApi.getInstance().getManagerVehicleList()
                .compose(this.applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<ManagerVehicleSimpleBean>>() {
                    @Override
                    public void onNext(BaseListResponse<ManagerVehicleSimpleBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setManagerVehicleList(response.getData());
                        } else {
                            showErrorMsg(response);
                            // Null is pushed after the error message, so the view receives a list
                            // callback on every outcome, including the error path below.
                            mBaselovView.setManagerVehicleList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setManagerVehicleList(null);
                    }
                });
    }

    public List<TimePeriodBean> getDisabledPeriods() {
        return disabledPeriods;
    }

    public List<TimePeriodBean> getEnabledPeriods() {
        return enabledPeriods;
    }

    /**
     * 检查给定的时间段是否与其他时间段重叠
     * @param startTime 要检查的开始时间戳
     * @param endTime 要检查的结束时间戳
     * @param excludePeriod 要忽略的时间段（当前正在编辑的时间段）
     * @param periods 要检查的时间段列表
     * @return 与列表中其他已设置的时间段重叠时返回 true
     */
    public boolean isPeriodOverlapping(long startTime, long endTime, TimePeriodBean excludePeriod,
                                     List<TimePeriodBean> periods) {
        // Rejected inputs report no overlap: a null list, or a range whose start is not before its
        // end (for example 20 to 20).
        if (periods == null || startTime >= endTime) {
            return false; // 如果时间无效或列表为 null，认为不重叠
        }
        
        for (TimePeriodBean period : periods) {
            // 跳过要排除的时间段或未设置的时间段
            if (period == excludePeriod || period.getStartTime() == 0 || period.getEndTime() == 0) {
                continue;
            }
            
            // 检查是否有重叠
            if (startTime < period.getEndTime() && endTime > period.getStartTime()) {
                return true;
            }
        }
        return false;
    }

}
