/*
 * Loads vehicle detail and track playback data, and drives a playback progress counter with a
 * Timer. On each tick the timer thread reports progress to the view and then adds playbackRate to
 * it. setProgress and the tick both lock on the presenter, so a seek and an increment never
 * interleave. Only one timer is kept in progressTimer: startProgressTimer replaces it and
 * stopProgressTimer clears it.
 */
package app.presenter;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.manager.TrackPlaybackResponse;
import com.zaldevik.wit.iov.bean.manager.VehicleDetailBean;
import com.zaldevik.wit.iov.manager.view.TrackPlaybackView;

import app.api.VehicleApi;

import java.util.Timer;
import java.util.TimerTask;

public class TrackPlaybackPresenter extends WitIovPresenter<TrackPlaybackView> {
    /**
     * A 100 ms period gives ten ticks per second.
     */
    public static final long REFRESH_INTERVAL_MS = 100L;
    public Timer progressTimer;
    /**
     * Read and written under the presenter lock by both setProgress and the timer tick.
     */
    public int progress = 0;
    /**
     * Added to progress on each tick; at rate 2 the progress climbs by 20 per second.
     */
    public int playbackRate = 1;

    public void loadVehicleDetail(String vin) {
        VehicleApi.getInstance().getVehicleDetail(vin)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<VehicleDetailBean>>() {
                    @Override
                    public void onNext(BaseResponse<VehicleDetailBean> response) {
                        super.onNext(response);
                        // Success does not hide the loading view here; only the failure paths do.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setVehicleDetail(response.getData());
                        } else {
                            showErrorMsg(response);
                            hideLoadingView();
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

    public void loadTrackPlayback(String vin, long startTime, long endTime) {
        // Sent to the API as a fixed dimension of 60.
        int dimension = 60;
        VehicleApi.getInstance().getTrackPlayback(vin, startTime, endTime, dimension)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<TrackPlaybackResponse>>() {
                    @Override
                    public void onNext(BaseResponse<TrackPlaybackResponse> response) {
                        super.onNext(response);
                        // Neither branch of onNext hides the loading view; only onError does.
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setTrackPlaybackInfo(response.getData());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setTrackPlaybackInfo(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingView();
                        mBaselovView.setTrackPlaybackInfo(null);
                    }
                });
    }

    public void setProgress(int progress) {
        synchronized (this) {
            this.progress = progress;
        }
    }

    public void setPlaybackRate(int playbackRate) {
        this.playbackRate = playbackRate;
    }

    /**
     * Replaces progressTimer with a new Timer; any earlier one is cancelled first.
     */
    public void startProgressTimer() {
        // The old timer is cancelled first, so two timers never advance the same counter.
        stopProgressTimer();
        progressTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // view detached: stop ticking
                if (mBaselovView == null) {
                    stopProgressTimer();
                    return;
                }
                int current;
                // The value is read before it is increased, so the view gets the pre-increment
                // value; for example, progress 10 at rate 2 reports 10 and leaves 12.
                synchronized (TrackPlaybackPresenter.this) {
                    current = progress;
                    progress += playbackRate;
                }
                // This runs on the Timer's background thread, outside the lock.
                mBaselovView.setTrackProgress(current);
            }
        };
        // A zero delay makes the first tick run at once, reporting the current progress.
        progressTimer.schedule(timerTask, 0L, REFRESH_INTERVAL_MS);
    }

    public void stopProgressTimer() {
        // Returns early when no timer is running, so repeated calls do nothing.
        if (progressTimer == null) {
            return;
        }
        // cancel stops future ticks; a tick that is already running still finishes.
        progressTimer.cancel();
        progressTimer = null;
    }
}
