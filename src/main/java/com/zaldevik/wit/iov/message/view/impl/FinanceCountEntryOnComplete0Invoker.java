/*
 * AspectJ around-closure that, on proceed, calls
 * FinanceCountEntryView._lambda$onComplete$0_aroundBody4 with the captured owner view, View and
 * join point.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FinanceCountEntryOnComplete0Invoker extends AroundClosure {
    public FinanceCountEntryOnComplete0Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots are read as FinanceCountEntryView, View and JoinPoint; the parameter of run is
        // ignored, and null is returned.
        FinanceCountEntryView._lambda$onComplete$0_aroundBody4((FinanceCountEntryView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
