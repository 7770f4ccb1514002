/*
 * AspectJ around-closure that, when advice proceeds, calls
 * FinanceCountMainView._lambda$initDownPaymentRatio$1_aroundBody0 with three values captured at
 * construction.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FinanceCountMainDownPaymentRatio1Invoker extends AroundClosure {
    public FinanceCountMainDownPaymentRatio1Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts expect the owner view, then the View, then the JoinPoint; a mismatch fails
        // with ClassCastException.
        FinanceCountMainView._lambda$initDownPaymentRatio$1_aroundBody0((FinanceCountMainView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
