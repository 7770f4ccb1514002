/*
 * Routed full-screen video player screen: it asks the base activity for no title bar, with status
 * and action bars overlaid on the content, and passes touch events to the player view.
 */
package com.zaldevik.wit.iov.message.activity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldevik.wit.iov.base.WitBaseActivity;
import com.zaldevik.wit.iov.message.view.impl.TrainingVideoPlayView;

@Route(path = "/message/training_video_play")
public class TrainingVideoPlayActivity extends WitBaseActivity<TrainingVideoPlayView> {
    @Override
    public Class<TrainingVideoPlayView> createView() {
        return TrainingVideoPlayView.class;
    }

    @Override
    public String getActivityTitle() {
        // Empty because no title bar is shown.
        return "";
    }

    @Override
    public boolean isNoTitle() {
        return true;
    }

    @Override
    public boolean isNeedActivityTitle() {
        return false;
    }

    @Override
    public boolean isStatusBarOverlay() {
        return true;
    }

    @Override
    public boolean isActionBarOverlay() {
        return true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        // Only delegates to the platform; nothing extra is saved for the player here.
        super.onSaveInstanceState(outState, outPersistentState);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Until the view exists, touches are reported as unhandled.
        if (mBaseIovView == null){
            return false;
        }
        // The player view's own result decides whether the touch counts as handled.
        return ((TrainingVideoPlayView)mBaseIovView).onTouchEvent(event);
    }
}
