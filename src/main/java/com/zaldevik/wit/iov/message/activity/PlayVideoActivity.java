/*
 * Plays a video full-screen at "/message/play_video". It shows an empty title and no title bar,
 * overlays the action bar and status bar on the content, and hands touch events to PlayVideoView.
 */
package com.zaldevik.wit.iov.message.activity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.view.impl.PlayVideoView;

@Route(path = "/message/play_video")
public class PlayVideoActivity extends WitBaseActivity<PlayVideoView> {
    @Override
    public Class<PlayVideoView> createView() {
        return PlayVideoView.class;
    }

    @Override
    public String getActivityTitle() {
        return "";
    }

    /**
     * Together with isNoTitle, this asks the base for no title area at all, so the empty title
     * string is never shown.
     */
    @Override
    public boolean isNeedActivityTitle() {
        return false;
    }

    @Override
    public boolean isActionBarOverlay() {
        return true;
    }
    @Override
    public boolean isStatusBarOverlay() { return true;}
    @Override
    public boolean isNoTitle() {
        return true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (null == mBaseIovView){
            return false;
        }
        return ((PlayVideoView)mBaseIovView).onTouchEvent(event);
    }
}
