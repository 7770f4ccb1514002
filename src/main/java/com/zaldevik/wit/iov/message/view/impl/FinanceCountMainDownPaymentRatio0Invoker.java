/*
 * AspectJ around-closure that, on proceed, runs
 * FinanceCountMainView._lambda$initDownPaymentRatio$0_aroundBody2 with the owner view, View and
 * join point it captured.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FinanceCountMainDownPaymentRatio0Invoker extends AroundClosure {
    public FinanceCountMainDownPaymentRatio0Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must be FinanceCountMainView, View, JoinPoint. The run argument array is
        // unused, and null is returned.
        FinanceCountMainView._lambda$initDownPaymentRatio$0_aroundBody2((FinanceCountMainView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
