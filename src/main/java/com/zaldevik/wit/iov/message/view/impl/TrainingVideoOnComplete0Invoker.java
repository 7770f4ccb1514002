/*
 * AspectJ around-closure that, when advice proceeds, runs
 * TrainingVideoPlayView._lambda$onComplete$0_aroundBody6 using the three captured values.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TrainingVideoOnComplete0Invoker extends AroundClosure {
    public TrainingVideoOnComplete0Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is TrainingVideoPlayView, View, JoinPoint; a mismatch throws
        // ClassCastException, and null is returned otherwise.
        TrainingVideoPlayView._lambda$onComplete$0_aroundBody6((TrainingVideoPlayView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
