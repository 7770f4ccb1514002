/*
 * A view contract for track playback: it receives track data, the available playback channels and
 * one chosen channel's URL item, plus a reason string when a playback control fails.
 */
package com.zaldevik.wit.iov.car.view;

import com.zaldevik.wit.iov.bean.car.MtaLiveLinkItemBean;
import com.zaldevik.wit.iov.bean.manager.TrackPlaybackResponse;

import java.util.List;

public interface PlaybackView {
    void setTrackData(TrackPlaybackResponse response);
    void setPlaybackChannels(List<MtaLiveLinkItemBean> channels);
    void setPlaybackUrl(MtaLiveLinkItemBean url);
    void onPlaybackControlFailed(String reason);
}
