/*
 * AspectJ around-closure that, when advice proceeds, runs
 * PlayVideoView._lambda$onComplete$1_aroundBody0 using the three captured values.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlayVideoOnComplete1Invoker extends AroundClosure {
    public PlayVideoOnComplete1Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 must be the PlayVideoView, slot 1 the View and slot 2 the JoinPoint; run returns
        // null.
        PlayVideoView._lambda$onComplete$1_aroundBody0((PlayVideoView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
