/*
 * AspectJ around-closure that, on proceed, calls PlayVideoView._lambda$onComplete$0_aroundBody2
 * with the captured owner view, View and join point.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlayVideoOnComplete0Invoker extends AroundClosure {
    public PlayVideoOnComplete0Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is PlayVideoView, View, JoinPoint. The array given to run is unused, and
        // null is returned.
        PlayVideoView._lambda$onComplete$0_aroundBody2((PlayVideoView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
