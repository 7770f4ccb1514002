/*
 * AspectJ around-closure that, on proceed, calls OrderDetailView._lambda$onClickMore$1_aroundBody2
 * with the captured owner view, View and join point.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderDetailClickMore1Invoker extends AroundClosure {
    public OrderDetailClickMore1Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots must be in the order OrderDetailView, View, JoinPoint; the parameter of run is
        // ignored, and null is returned.
        OrderDetailView._lambda$onClickMore$1_aroundBody2((OrderDetailView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
