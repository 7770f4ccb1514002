/*
 * AspectJ around-closure that, on proceed, calls
 * TrainingVideoPlayView._lambda$onComplete$1_aroundBody4 with the captured owner view, View and
 * join point.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TrainingVideoOnComplete1Invoker extends AroundClosure {
    public TrainingVideoOnComplete1Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The three slots must be in the order owner view, View, JoinPoint. The array given to run
        // is unused, and null is returned.
        TrainingVideoPlayView._lambda$onComplete$1_aroundBody4((TrainingVideoPlayView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
