/*
 * AspectJ around-closure that, on proceed, calls
 * DiscoverNewsBaseView._lambda$onComplete$0_aroundBody2 with the captured owner view, View and
 * join point.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscoverNewsBaseOnComplete0Invoker extends AroundClosure {
    public DiscoverNewsBaseOnComplete0Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The three slots must be in the order DiscoverNewsBaseView, View, JoinPoint; the run
        // argument array is unused.
        DiscoverNewsBaseView._lambda$onComplete$0_aroundBody2((DiscoverNewsBaseView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
