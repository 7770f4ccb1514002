/*
 * AspectJ around-closure that, on proceed, calls
 * TrainingVideoPlayView._lambda$enterFullscreenMode$8_aroundBody0 with the captured owner view,
 * View and join point.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TrainingVideoEnterFullscreenInvoker extends AroundClosure {
    public TrainingVideoEnterFullscreenInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts expect the owner view in slot 0, the View in slot 1 and the JoinPoint in slot
        // 2; the parameter of run is ignored.
        TrainingVideoPlayView._lambda$enterFullscreenMode$8_aroundBody0((TrainingVideoPlayView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
