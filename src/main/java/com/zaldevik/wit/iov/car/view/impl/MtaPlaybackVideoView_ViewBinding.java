/*
 * Butter Knife binding for MtaPlaybackVideoView. The constructor looks up twelve views by resource
 * id under the source view. It casts each one to its declared type and assigns it to a field of
 * the target, and unbind clears the same twelve fields. It must run on the UI thread against a
 * view tree that contains every id. If an id is missing or has the wrong class,
 * findRequiredViewAsType throws, and its message names the field.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zaldevik.wit.iov.base.widget.VideoPlayerView;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.widget.MtaPlaybackTimelineView;

public class MtaPlaybackVideoView_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind. After unbind it is null, which is how a repeated
     * unbind is detected.
     */
    public MtaPlaybackVideoView target;

    @UiThread
    public MtaPlaybackVideoView_ViewBinding(MtaPlaybackVideoView target, View source) {
        this.target = target;

        // The quoted field description is used only to build the error message when the view is
        // absent or of another class.
        target.rvChannel = Utils.findRequiredViewAsType(source, R.id.rv_mta_playback_channel, "field 'rvChannel'", RecyclerView.class);
        target.playerView = Utils.findRequiredViewAsType(source, R.id.vw_mta_playback_player, "field 'playerView'", VideoPlayerView.class);
        target.flPlayerSurface = Utils.findRequiredViewAsType(source, R.id.fl_mta_playback_surface, "field 'flPlayerSurface'", FrameLayout.class);
        target.pbBuffering = Utils.findRequiredViewAsType(source, R.id.pb_mta_playback_buffering, "field 'pbBuffering'", ProgressBar.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_mta_playback_error, "field 'tvError'", TextView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_mta_playback_play, "field 'ivPlay'", ImageView.class);
        target.ivFullscreen = Utils.findRequiredViewAsType(source, R.id.iv_mta_playback_fullscreen, "field 'ivFullscreen'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_mta_playback_time, "field 'tvTime'", TextView.class);
        target.timelineView = Utils.findRequiredViewAsType(source, R.id.vw_mta_playback_timeline, "field 'timelineView'", MtaPlaybackTimelineView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_mta_playback, "field 'mapView'", MapView.class);
        target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_mta_playback_plate, "field 'tvPlate'", TextView.class);
        target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_mta_playback_vin, "field 'tvVin'", TextView.class);
    }

    /**
     * Because of CallSuper, a subclass that overrides unbind must call this one, or these fields
     * stay bound.
     */
    @Override
    @CallSuper
    public void unbind() {
        MtaPlaybackVideoView target = this.target;
        // A repeated unbind throws instead of doing nothing, so double release shows up at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the target's references to the views means the target no longer holds the view
        // tree after unbind.
        target.rvChannel = null;
        target.playerView = null;
        target.flPlayerSurface = null;
        target.pbBuffering = null;
        target.tvError = null;
        target.ivPlay = null;
        target.ivFullscreen = null;
        target.tvTime = null;
        target.timelineView = null;
        target.mapView = null;
        target.tvPlate = null;
        target.tvVin = null;
    }
}
