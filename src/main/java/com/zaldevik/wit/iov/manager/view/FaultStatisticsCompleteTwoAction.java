/*
 * Lets around advice resume another click body of FaultStatisticsView by storing the captured
 * values as state and handing them to its static body method.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that runs the original woven click body.
 */
public class FaultStatisticsCompleteTwoAction extends AroundClosure {
    public FaultStatisticsCompleteTwoAction(Object[] allArgs) { super(allArgs); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on slot order: view, clicked View, join point; the result is null.
        FaultStatisticsView._lambda$onComplete$2_aroundBody2((FaultStatisticsView)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
