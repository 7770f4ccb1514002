/*
 * Drives a fleet vehicle screen by fetching vehicle positions, the details of one vehicle and the
 * per-province vehicle counts for the fleet scope, then pushing each result into the view.
 * startAutoRefresh can poll loadVehicleList by running it on a Timer every REFRESH_INTERVAL_MS
 * until stopAutoRefresh cancels that timer. When the list or detail loads fail, they hide loading
 * and send null to the view.
 */
package app.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.bean.manager.VehicleCountDistributionResponse;
import com.zaldevik.wit.iov.bean.manager.VehicleDetailBean;
import com.zaldevik.wit.iov.bean.manager.VehiclePositionResponse;
import com.zaldevik.wit.iov.manager.view.VehicleManageView;

import java.util.Timer;
import java.util.TimerTask;

import app.api.VehicleApi;

/**
 * 车队管理Presenter
 */
public class FleetPresenter extends VehicleControlPresenter<VehicleManageView> {

    /**
     * Null whenever no auto-refresh is active; stopAutoRefresh relies on this to skip a second
     * cancel.
     */
    public Timer refreshTimer;
    /**
     * 10000 ms, so the list is reloaded every 10 seconds while refresh runs.
     */
    public static final long REFRESH_INTERVAL_MS = 10000;

    /**
     * 加载车辆位置列表数据
     */
    public void loadVehicleList() {
        VehicleApi.getInstance().getVehiclePosition("fleet")
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehiclePositionResponse>>() {
                    @Override
                    public void onNext(BaseResponse<VehiclePositionResponse> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // The list is taken from the response only when the code is 200 and the
                        // data is non-null.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setVehicleList(response.getData().getVehiclePointList());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setVehicleList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setVehicleList(null);
                    }
                });
    }

    /**
     * 加载车辆详情数据
     *
     * @param vehicleId 车辆ID
     */
    public void loadVehicleDetail(String vehicleId) {
        VehicleApi.getInstance().getVehicleDetail(vehicleId)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleDetailBean>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleDetailBean> response) {
                        super.onNext(response);
                        hideLoadingView();
                        // Unlike the list load, only the code is checked here, so a 200 response
                        // with null data reaches the view as null.
                        if (response.getCode() == 200) {
                            mBaselovView.setVehicleDetail(response.getData());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setVehicleDetail(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setVehicleDetail(null);
                    }
                });
    }

    /**
     * 加载车辆分布数据
     */
    public void loadVehicleMapCount() {
        VehicleApi.getInstance().getVehicleCountDistribution("fleet")
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleCountDistributionResponse>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleCountDistributionResponse> response) {
                        super.onNext(response);
                        // This load does not touch the loading view and has no onError override,
                        // so request errors are handled only by SimpleObserver.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setVehicleMapCount(response.getData().getProvinceCountList());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setVehicleMapCount(null);
                        }
                    }
                });
    }

    /**
     * 启动定时刷新
     */
    public void startAutoRefresh() {
        refreshTimer = new Timer();
        TimerTask refreshTask = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's background thread, not on the main thread.
                loadVehicleList();
            }
        };
        // A delay of 0 fires the first load immediately, and later runs repeat at a fixed delay of
        // REFRESH_INTERVAL_MS.
        refreshTimer.schedule(refreshTask, 0, REFRESH_INTERVAL_MS);
    }

    /**
     * 停止定时刷新，释放Timer资源
     */
    public void stopAutoRefresh() {
        if (refreshTimer == null) {
            return;
        }

        // cancel stops future runs, but a load already in progress still completes.
        refreshTimer.cancel();
        refreshTimer = null;
    }
}
