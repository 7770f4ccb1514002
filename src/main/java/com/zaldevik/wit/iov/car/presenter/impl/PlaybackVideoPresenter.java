/*
 * Drives recorded video playback for one vehicle: it lists playback channels for a time range,
 * fetches the playback link for one channel and keeps that link's session id, then pauses,
 * resumes, seeks or closes that session through VehicleRepository. sessionId is the shared state:
 * requestPlaybackUrl sets it, closeSession clears it, and pause, resume and seek either do nothing
 * or fall back to a fresh request when it is empty. requestSeq tags each link request so that only
 * the newest response reaches the view. Track points for the same range come separately from
 * VehicleApi.
 */
package com.zaldevik.wit.iov.car.presenter.impl;

import app.api.VehicleApi;

import android.text.TextUtils;

import app.api2.VehicleRepository;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.util.rx.SimpleObserver;
import com.zaldevik.wit.iov.base.base.WitIovPresenter;
import com.zaldevik.wit.iov.bean.car.MtaLiveLinkItemBean;
import com.zaldevik.wit.iov.bean.car.MtaSessionRequest;
import com.zaldevik.wit.iov.bean.manager.TrackPlaybackResponse;
import com.zaldevik.wit.iov.car.view.impl.MtaPlaybackVideoView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import contract.PlaybackVideoContract;

public class PlaybackVideoPresenter extends WitIovPresenter<MtaPlaybackVideoView>
        implements PlaybackVideoContract {
    /**
     * Session of the channel now playing; null or empty means there is none, which turns
     * pausePlayback and resumePlayback into no-ops.
     */
    public String sessionId;
    // Incremented per playback url request so that stale responses are ignored
    public int requestSeq;

    @Override
    public void loadPlaybackChannels(String vin, long startTimeMs, long endTimeMs) {
        if (TextUtils.isEmpty(vin)) {
            hideLoadingView();
            if (mBaselovView != null) {
                mBaselovView.showToast("VIN不能为空");
                mBaselovView.setPlaybackChannels(null);
            }
            return;
        }
        // The fourth argument is null here, so this request names no channel, unlike
        // requestPlaybackUrl, which passes one.
        VehicleRepository.getInstance().getMtaLiveLinks(vin,
                        formatUtcTime(startTimeMs), formatUtcTime(endTimeMs), null)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<List<MtaLiveLinkItemBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<MtaLiveLinkItemBean>> response) {
                        super.onNext(response);
                        hideLoadingView();
                        if (mBaselovView == null) {
                            return;
                        }
                        if (response.getCode() == 200 && response.getData() != null) {
                            mBaselovView.setPlaybackChannels(response.getData());
                            // After the channels are shown, session requests go out for every
                            // listed session except the one held in sessionId.
                            openSessions(vin, response.getData());
                        } else {
                            showErrorMsg(response);
                            mBaselovView.setPlaybackChannels(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoadingView();
                        if (mBaselovView != null) {
                            mBaselovView.setPlaybackChannels(null);
                        }
                    }
                });
    }

    @Override
    public void requestPlaybackUrl(String vin, long startTimeMs, long endTimeMs, Integer channel) {
        // A missing vin or channel fails at once through onPlaybackControlFailed and leaves the
        // current session untouched.
        if (TextUtils.isEmpty(vin) || channel == null) {
            if (mBaselovView != null) {
                mBaselovView.onPlaybackControlFailed("通道无效");
            }
            return;
        }
        // Closing first clears sessionId before the new link arrives, so a failed request leaves
        // no session and pause or resume then do nothing.
        closeSession(vin);
        // Example: calls tagged 1 and 2 are both in flight; when call 1 answers, requestSeq is
        // already 2, so that answer is dropped and hiding the loading view is left to call 2.
        final int seq = ++requestSeq;
        VehicleRepository.getInstance().getMtaLiveLinks(vin,
                        formatUtcTime(startTimeMs), formatUtcTime(endTimeMs), String.valueOf(channel))
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<List<MtaLiveLinkItemBean>>>() {
                    @Override
                    public void onNext(BaseResponse<List<MtaLiveLinkItemBean>> response) {
                        super.onNext(response);
                        if (seq != requestSeq) {
                            return;
                        }
                        hideLoadingView();
                        if (mBaselovView == null) {
                            return;
                        }
                        if (response.getCode() == 200 && response.getData() != null
                                && !response.getData().isEmpty()) {
                            // Only the first returned item is used; a null item gives a null
                            // session and is still passed to setPlaybackUrl.
                            MtaLiveLinkItemBean item = response.getData().get(0);
                            sessionId = item == null ? null : item.getSession();
                            mBaselovView.setPlaybackUrl(item);
                        } else {
                            showErrorMsg(response);
                            mBaselovView.onPlaybackControlFailed("获取回放地址失败");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (seq != requestSeq) {
                            return;
                        }
                        hideLoadingView();
                        if (mBaselovView != null) {
                            mBaselovView.onPlaybackControlFailed("获取回放地址失败");
                        }
                    }
                });
    }

    // Makes the responses of any pending playback url request be ignored
    public void invalidatePlaybackRequest() {
        // After this, a pending call's captured seq no longer matches, so neither its success nor
        // its error reaches the view or hides the loading view.
        requestSeq++;
    }

    @Override
    public void queryTrackData(String vin, long startTimeMs, long endTimeMs) {
        if (TextUtils.isEmpty(vin)) {
            if (mBaselovView != null) {
                mBaselovView.setTrackData(null);
            }
            return;
        }
        // This call takes raw millisecond times, not the UTC strings built by formatUtcTime.
        VehicleApi.getInstance().getTrackPlayback(vin, startTimeMs, endTimeMs, 60)
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<TrackPlaybackResponse>>() {
                    @Override
                    public void onNext(BaseResponse<TrackPlaybackResponse> response) {
                        super.onNext(response);
                        if (mBaselovView == null) {
                            return;
                        }
                        // Any 200 response is passed on even when its data is null; other codes
                        // and errors pass null.
                        if (response.getCode() == 200) {
                            mBaselovView.setTrackData(response.getData());
                        } else {
                            mBaselovView.setTrackData(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mBaselovView != null) {
                            mBaselovView.setTrackData(null);
                        }
                    }
                });
    }

    @Override
    public void pausePlayback(String vin) {
        if (TextUtils.isEmpty(vin) || TextUtils.isEmpty(sessionId)) {
            return;
        }
        // The response is not checked and errors reach only super.onError, so a failed pause is
        // never reported to the view.
        VehicleRepository.getInstance()
                .stopMtaSession(vin, new MtaSessionRequest(sessionId))
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void resumePlayback(String vin) {
        if (TextUtils.isEmpty(vin) || TextUtils.isEmpty(sessionId)) {
            return;
        }
        VehicleRepository.getInstance()
                .updateMtaSession(vin, new MtaSessionRequest(sessionId))
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        // A non-200 answer shows the server's message, or a fixed fallback text
                        // when that message is empty.
                        if (response.getCode() != 200 && mBaselovView != null) {
                            mBaselovView.onPlaybackControlFailed(
                                    TextUtils.isEmpty(response.getMsg()) ? "继续播放失败"
                                            : response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mBaselovView != null) {
                            mBaselovView.onPlaybackControlFailed("继续播放失败");
                        }
                    }
                });
    }

    @Override
    public void queryPlaybackUrl(String vin, long startTimeMs, long endTimeMs, Integer channel) {
        if (TextUtils.isEmpty(vin)) {
            return;
        }
        // Without a session there is nothing to seek, so a full link request is made instead.
        if (TextUtils.isEmpty(sessionId)) {
            requestPlaybackUrl(vin, startTimeMs, endTimeMs, channel);
            return;
        }
        VehicleRepository.getInstance()
                .queryMtaSession(vin, new MtaSessionRequest(sessionId, formatUtcTime(startTimeMs)))
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        // A 200 leaves the current session and link as they are; any other code,
                        // or an error, falls back to requestPlaybackUrl, which closes the session
                        // and fetches a new link.
                        if (response.getCode() == 200) {
                            return;
                        }
                        requestPlaybackUrl(vin, startTimeMs, endTimeMs, channel);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        requestPlaybackUrl(vin, startTimeMs, endTimeMs, channel);
                    }
                });
    }

    @Override
    public void closeSession(String vin) {
        // sessionId is cleared even when no request can be sent, so in every case the presenter
        // holds no session afterwards.
        if (TextUtils.isEmpty(vin) || TextUtils.isEmpty(sessionId)) {
            sessionId = null;
            return;
        }
        // The id is copied before clearing, so the request still carries the old session while any
        // later call already sees none.
        final String closingSessionId = sessionId;
        sessionId = null;
        VehicleRepository.getInstance()
                .startMtaSession(vin, new MtaSessionRequest(closingSessionId))
                .compose(applySchedulers())
                .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    // Sends a session request for every channel session other than the current one
    public final void openSessions(String vin, List<MtaLiveLinkItemBean> items) {
        if (TextUtils.isEmpty(vin) || items == null) {
            return;
        }
        for (MtaLiveLinkItemBean item : items) {
            // Example: items with sessions s1, empty and s2, while sessionId is s2, send exactly
            // one request, for s1.
            if (item == null || TextUtils.isEmpty(item.getSession())) {
                continue;
            }
            if (!TextUtils.isEmpty(sessionId) && sessionId.equals(item.getSession())) {
                continue;
            }
            VehicleRepository.getInstance()
                    .startMtaSession(vin, new MtaSessionRequest(item.getSession()))
                    .compose(applySchedulers())
                    .subscribe(new SimpleObserver<BaseResponse<Object>>() {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
        }
    }

    public static String formatUtcTime(long timeMs) {
        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe;
        // Locale.US keeps ASCII digits whatever the device locale.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Milliseconds are dropped: 1500 gives 1970-01-01T00:00:01Z.
        return df.format(new Date(timeMs));
    }
}
