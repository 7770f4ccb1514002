/*
 * Shows one trip. loadTrip starts a summary request and a trajectory request together, and a
 * shared counter hides the loading indicator only after both have answered. Each request records a
 * generation number when it starts, so replies from an outdated pair still update the view but
 * never touch the counter. Separately, a java.util.Timer adds step to progress every 100 ms and
 * reports the value to the view for track playback. It runs until stopTrackProgress is called or
 * the view is gone.
 */
package app.insider.presenter;

import app.dms.InsiderDataService;
import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.DateTimeUtils;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.insider.TripQueryBean;
import com.zaldevik.wit.iov.bean.insider.TripTrajectoryPointBean;
import com.zaldevik.wit.iov.insider.view.VehicleTravelledDetailsView;

import java.util.Timer;
import java.util.TimerTask;

public class VehicleTravelledDetailsPresenter extends WitIovPresenter<VehicleTravelledDetailsView> {

    // 这里有两个请求需要做成同步处理
    public int pendingRequestCount;

    // 每次loadTrip递增，用于忽略上一组请求的迟到回调
    private int loadGeneration;

    /**
     * Playback position; on each tick the timer reports the value from before the increment.
     */
    public int progress = 0;
    /**
     * Added to progress on each tick; setStep can change it while the timer runs.
     */
    public int step = 1;

    public static final long trackIntervalMillis = 100L;
    public Timer trackTimer;

    /**
     * 两个请求需要使用pendingRequestCount来控制loading的隐藏
     */
    public final void hideLoadingIfDone() {
        // The check uses <= 0, so the indicator is still hidden if the count drops below zero.
        // Example: loadTrip sets 2, the first reply leaves 1 and loading stays, and the second
        // leaves 0 and hides it.
        pendingRequestCount--;
        if (pendingRequestCount <= 0) {
            hideLoadingView();
        }
    }

    public void loadTrip(String vin, long beginTime, long endTime) {
        // The count must be set to 2 before both requests start. Calling loadTrip again while a
        // pair is pending resets it, and late replies from the earlier pair do not decrement it.
        loadGeneration++;
        pendingRequestCount = 2;
        // Only the trajectory request gets formatted time strings; the summary request gets raw
        // milliseconds.
        String startTime = DateTimeUtils.getDateByMillis(beginTime, "yyyy-MM-dd HH:mm:ss");
        String endTimeDate = DateTimeUtils.getDateByMillis(endTime, "yyyy-MM-dd HH:mm:ss");
        // Both requests start only after the count and the generation are set, because each one
        // captures loadGeneration when it starts.
        loadTripSummary(vin, beginTime);
        loadTrajectory(vin, startTime, endTimeDate);
    }

    // 加载行程轨迹
    public final void loadTrajectory(String vin, String beginTime, String endTime) {
        // Captured at start. If loadTrip runs again before this reply arrives, loadGeneration no
        // longer matches and the reply skips the counter.
        final int generation = loadGeneration;
        InsiderDataService.getInstance().getTripTrajectory(vin, beginTime, endTime)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseListResponse<TripTrajectoryPointBean>>() {
                    @Override
                    public void onNext(BaseListResponse<TripTrajectoryPointBean> response) {
                        super.onNext(response);
                        // The counter is decremented before the view check, so it stays correct
                        // even when the view has gone.
                        if (generation == loadGeneration) {
                            hideLoadingIfDone();
                        }
                        if (mBaselovView == null) {
                            return;
                        }

                        // Success here needs only code 200; null data is passed to the view as it
                        // is.
                        if (response.getCode() == 200) {
                            mBaselovView.setTrajectoryPoint(response.getData());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setTrajectoryPoint(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (generation == loadGeneration) {
                            hideLoadingIfDone();
                        }
                        if (mBaselovView != null) {
                            mBaselovView.setTrajectoryPoint(null);
                        }
                    }

                });
    }

    // 加载行程概述
    public final void loadTripSummary(String vin, long beginTime) {
        final int generation = loadGeneration;
        // beginTime is given for both time arguments; endTime plays no part in the summary
        // request.
        InsiderDataService.getInstance().queryTrip(vin, beginTime, beginTime)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<TripQueryBean>>() {
                    @Override
                    public void onNext(BaseResponse<TripQueryBean> response) {
                        super.onNext(response);
                        if (generation == loadGeneration) {
                            hideLoadingIfDone();
                        }
                        if (mBaselovView == null) {
                            return;
                        }

                        if (response.getCode() == 200) {
                            mBaselovView.setTripSummary(response.getData());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setTripSummary(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (generation == loadGeneration) {
                            hideLoadingIfDone();
                        }
                        if (mBaselovView != null) {
                            mBaselovView.setTripSummary(null);
                        }
                    }
                });
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void startTrackProgress() {
        // Cancels any running timer first, so two tasks never advance progress at the same time.
        stopTrackProgress();

        final Timer timer = new Timer();
        trackTimer = timer;
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread. The view is read once into a local, so the null
                // check and the call use the same reference.
                VehicleTravelledDetailsView view = mBaselovView;
                if (view == null) {
                    // Cancels the captured timer, not trackTimer, so the field keeps pointing to
                    // it until stopTrackProgress runs.
                    timer.cancel();
                    return;
                }

                int oldProgress = progress;
                // Example: progress 0 and step 1 report 0, 1 and 2 at 0, 100 and 200 ms.
                progress += step;
                view.setTrackProgress(oldProgress);
            }
        };
        // The first run is immediate; after that each run follows the previous one by
        // trackIntervalMillis (fixed delay).
        timer.schedule(timerTask, 0, trackIntervalMillis);
    }

    public void stopTrackProgress() {
        // Returns when no timer is set, so calling it repeatedly or before any start is harmless.
        if (trackTimer == null) {
            return;
        }

        trackTimer.cancel();
        trackTimer = null;
    }
}
