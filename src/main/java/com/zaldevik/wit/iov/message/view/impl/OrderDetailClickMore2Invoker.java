/*
 * AspectJ around-closure that, when advice proceeds, runs
 * OrderDetailView._lambda$onClickMore$2_aroundBody0 with three values captured at construction.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderDetailClickMore2Invoker extends AroundClosure {
    public OrderDetailClickMore2Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts expect the owner view, then the View, then the JoinPoint; a mismatch throws
        // ClassCastException here.
        OrderDetailView._lambda$onClickMore$2_aroundBody0((OrderDetailView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
