/*
 * Drives a drawable's level from 0 to 10000 once a second, at constant speed and without end; on a
 * RotateDrawable that level range covers its whole angle range, so the drawable spins. cancel
 * accepts null.
 */
package com.tencent.cloud.iov.util;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/** An endless spin of a drawable (for loading icons). */
public class AnimUtils {

    public static ObjectAnimator rotate(Drawable drawable) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(drawable,
                PropertyValuesHolder.ofInt("level", 0, 10000));
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        // Starts the animator at once; callers must keep the returned animator to stop it, because
        // with INFINITE repeats it never ends by itself.
        animator.start();
        return animator;
    }

    public static void cancel(ObjectAnimator animator) {
        if (animator != null) {
            animator.cancel();
        }
    }
}
