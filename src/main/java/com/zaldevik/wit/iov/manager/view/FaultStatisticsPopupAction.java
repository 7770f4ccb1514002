/*
 * Lets around advice resume the popup click of FaultStatisticsView: captured values are kept as
 * state and replayed through the static body method.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that runs the original woven click body.
 */
public class FaultStatisticsPopupAction extends AroundClosure {
    public FaultStatisticsPopupAction(Object[] allArgs) { super(allArgs); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots are positional: view, clicked View, join point; run ignores args and returns null.
        FaultStatisticsView._lambda$initPopupWindow$6_aroundBody0((FaultStatisticsView)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
