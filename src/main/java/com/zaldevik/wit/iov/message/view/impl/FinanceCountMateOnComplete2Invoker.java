/*
 * AspectJ around-closure that, on proceed, calls
 * FinanceCountMateView._lambda$onComplete$2_aroundBody2 with the captured owner view, View and
 * join point.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FinanceCountMateOnComplete2Invoker extends AroundClosure {
    public FinanceCountMateOnComplete2Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots are read in the order FinanceCountMateView, View, JoinPoint. The run parameter
        // is ignored, and null is returned.
        FinanceCountMateView._lambda$onComplete$2_aroundBody2((FinanceCountMateView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
