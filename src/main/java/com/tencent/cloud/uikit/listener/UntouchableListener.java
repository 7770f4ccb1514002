package com.tencent.cloud.uikit.listener;

import android.view.MotionEvent;
import android.view.View;

/** Swallows every touch, so the view it is set on cannot be dragged or clicked. */
public class UntouchableListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
