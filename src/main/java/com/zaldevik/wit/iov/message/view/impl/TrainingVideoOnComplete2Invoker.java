/*
 * AspectJ around-closure that, when advice proceeds, runs
 * TrainingVideoPlayView._lambda$onComplete$2_aroundBody2 with three values captured at
 * construction.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TrainingVideoOnComplete2Invoker extends AroundClosure {
    public TrainingVideoOnComplete2Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots are read as TrainingVideoPlayView, View and JoinPoint; the run parameter is
        // ignored, and null is returned.
        TrainingVideoPlayView._lambda$onComplete$2_aroundBody2((TrainingVideoPlayView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
