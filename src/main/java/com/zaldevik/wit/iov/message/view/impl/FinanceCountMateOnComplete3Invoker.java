/*
 * AspectJ around-closure that, when advice proceeds, runs
 * FinanceCountMateView._lambda$onComplete$3_aroundBody0 with three captured values.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FinanceCountMateOnComplete3Invoker extends AroundClosure {
    public FinanceCountMateOnComplete3Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is owner view, View, JoinPoint; a wrongly ordered array throws
        // ClassCastException at this call.
        FinanceCountMateView._lambda$onComplete$3_aroundBody0((FinanceCountMateView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
