/*
 * AspectJ around-closure that, when advice proceeds, runs
 * DiscoverNewsBaseView._lambda$onComplete$1_aroundBody0 with three captured values.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscoverNewsBaseOnComplete1Invoker extends AroundClosure {
    public DiscoverNewsBaseOnComplete1Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is owner view, View, JoinPoint. A wrongly ordered array throws
        // ClassCastException here, and null is returned otherwise.
        DiscoverNewsBaseView._lambda$onComplete$1_aroundBody0((DiscoverNewsBaseView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
