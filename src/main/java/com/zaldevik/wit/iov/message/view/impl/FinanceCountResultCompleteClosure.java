/*
 * Closure used with an AspectJ around advice: run takes the FinanceCountResultView, the clicked
 * View and the JoinPoint from the inherited state array in that order, calls the static completion
 * body with them, ignores its own args and returns null.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FinanceCountResultCompleteClosure extends AroundClosure {
    public FinanceCountResultCompleteClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FinanceCountResultView._lambda$onComplete$0_aroundBody0((FinanceCountResultView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
