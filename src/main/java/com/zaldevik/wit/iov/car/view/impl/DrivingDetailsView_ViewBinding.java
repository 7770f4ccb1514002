/*
 * Binds a DrivingDetailsView's route map, data list, three driving-event labels and track-playback
 * controls to views found under a source view. The parent binding runs first, so inherited fields
 * are filled before these. unbind works in reverse: it throws on a second call, clears the target
 * reference, nulls every field set here and then lets the parent clear its own fields. Build it on
 * the UI thread and call unbind at most once.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.view.IDrivingView_ViewBinding;

public class DrivingDetailsView_ViewBinding extends IDrivingView_ViewBinding {

    public DrivingDetailsView target;

    @UiThread
    public DrivingDetailsView_ViewBinding(DrivingDetailsView target, View source) {
        // The parent binding must run first because it binds the inherited fields. Each lookup
        // below throws an IllegalStateException, naming the field, if the id is missing from the
        // layout or the view has a different type.
        super(target, source);

        this.target = target;

        target.mViewMap = Utils.findRequiredViewAsType(source, R.id.view_driving_data_map, "field 'mViewMap'", MapView.class);
        target.mRvDataContent = Utils.findRequiredViewAsType(source, R.id.view_vehicle_car_data_info, "field 'mRvDataContent'", RecyclerView.class);
        target.mTvSlowDown = Utils.findRequiredViewAsType(source, R.id.tv_driving_data_slow_down, "field 'mTvSlowDown'", TextView.class);
        target.mTvRapid = Utils.findRequiredViewAsType(source, R.id.tv_driving_data_rapid_acceleration, "field 'mTvRapid'", TextView.class);
        target.mTvSharpTurn = Utils.findRequiredViewAsType(source, R.id.tv_driving_data_sharp_turn, "field 'mTvSharpTurn'", TextView.class);

        // The playback container is looked up as a plain View with no cast, so any view type is
        // accepted for this id.
        target.mLayoutDrivingTrackPlayback = Utils.findRequiredView(source, R.id.layout_driving_track_playback, "field 'mLayoutDrivingTrackPlayback'");
        target.mCbPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'mCbPlay'", CheckBox.class);
        target.mSeekBarPlayProgress = Utils.findRequiredViewAsType(source, R.id.sb_play_progress, "field 'mSeekBarPlayProgress'", SeekBar.class);
        target.mIvPlaySpeedDecrease = Utils.findRequiredViewAsType(source, R.id.iv_play_speed_decrease, "field 'mIvPlaySpeedDecrease'", ImageView.class);
        target.mTvPlaySpeedRate = Utils.findRequiredViewAsType(source, R.id.tv_play_speed_rate, "field 'mTvPlaySpeedRate'", TextView.class);
        target.mIvPlaySpeedIncrease = Utils.findRequiredViewAsType(source, R.id.iv_play_speed_increase, "field 'mIvPlaySpeedIncrease'", ImageView.class);
    }

    @Override
    public void unbind() {
        DrivingDetailsView target = this.target;
        // A null target means unbind already ran, so a second call fails fast instead of nulling
        // fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The reference is dropped before the fields are cleared, so even a partly finished unbind
        // counts as done.
        this.target = null;

        target.mViewMap = null;
        target.mRvDataContent = null;
        target.mTvSlowDown = null;
        target.mTvRapid = null;
        target.mTvSharpTurn = null;
        target.mLayoutDrivingTrackPlayback = null;
        target.mCbPlay = null;
        target.mSeekBarPlayProgress = null;
        target.mIvPlaySpeedDecrease = null;
        target.mTvPlaySpeedRate = null;
        target.mIvPlaySpeedIncrease = null;

        // The parent's fields are cleared last, in the reverse order of the constructor.
        super.unbind();
    }
}
