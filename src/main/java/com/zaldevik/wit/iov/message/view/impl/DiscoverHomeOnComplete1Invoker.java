/*
 * AspectJ around-closure that, when advice proceeds, runs
 * DiscoverHomeView._lambda$onComplete$1_aroundBody28 with three captured values.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscoverHomeOnComplete1Invoker extends AroundClosure {
    public DiscoverHomeOnComplete1Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state is read as DiscoverHomeView, View and JoinPoint. A mismatch in that order
        // fails here with ClassCastException.
        DiscoverHomeView._lambda$onComplete$1_aroundBody28((DiscoverHomeView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
