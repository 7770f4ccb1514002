/*
 * AspectJ around-closure that, when advice proceeds, calls
 * FinanceCountEntryView._lambda$onComplete$1_aroundBody2 with only a captured View and join point.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FinanceCountEntryOnComplete1Invoker extends AroundClosure {
    public FinanceCountEntryOnComplete1Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Unlike the FinanceCountEntryOnComplete0Invoker closure, slot 0 here is the View itself
        // and holds no FinanceCountEntryView instance.
        FinanceCountEntryView._lambda$onComplete$1_aroundBody2((View) state[0], (JoinPoint) state[1]);
        return null;
    }
}
