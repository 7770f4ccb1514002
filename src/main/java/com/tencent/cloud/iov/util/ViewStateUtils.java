/*
 * Shows disabled and pressed states by changing a view's alpha, or removes touch handling by
 * swapping in a listener that does nothing. The view tag under tag_view_alpha_enabled holds a
 * view's normal alpha. setUpViewEnableState writes it and setUpViewPressState reads it, so a view
 * with its own alpha needs the enable call first.
 */
package com.tencent.cloud.iov.util;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.cloud.iov.base.R;

public class ViewStateUtils {

    private static final float VIEW_ALPHA_PRESSED = 0.6F;
    private static final float VIEW_ALPHA_DISABLED = 0.5F;

    public static void cancelViewPressState(View... view) {
        if (null == view) {
            return;
        }
        for (View v : view) {
            v.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }
    }

    public static void setUpViewEnableState(boolean enable, View... view) {
        if (null == view) {
            return;
        }
        for (View v : view) {
            // Only an enabled view below full alpha saves its alpha, so an already dimmed disabled
            // alpha is never saved.
            if (v.isEnabled() && v.getAlpha() < 1F) {
                v.setTag(R.id.tag_view_alpha_enabled, v.getAlpha());
            }

            Object alpha = v.getTag(R.id.tag_view_alpha_enabled);
            float value = ((alpha != null) ? (Float) alpha : 1F);
            if (!enable) {
                // A saved 0.8 becomes 0.4 when disabled; with no tag, 1 becomes 0.5.
                value *= VIEW_ALPHA_DISABLED;
            }
            v.setAlpha(value);
        }
    }

    public static void setUpViewPressState(View... view) {
        if (null == view) {
            return;
        }
        for (View v : view) {
            Object alpha = v.getTag(R.id.tag_view_alpha_enabled);
            // Read once here, so a later tag change doesn't reach this listener.
            final float defaultAlpha = ((alpha != null) ? (Float) alpha : 1F);

            v.setOnTouchListener(new View.OnTouchListener() {

                private float mDefaultAlpha = defaultAlpha;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            v.setAlpha(mDefaultAlpha);
                            break;
                        case MotionEvent.ACTION_DOWN:
                            v.setAlpha(VIEW_ALPHA_PRESSED);
                            break;
                    }
                    // Returning false leaves the event unconsumed, so click handling still runs.
                    return false;
                }
            });
        }
    }
}
