/*
 * Lets around advice resume one click body of FaultStatisticsView: the constructor keeps the
 * captured values as state, and run replays them through the static body method.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that runs the original woven click body.
 */
public class FaultStatisticsCompleteOneAction extends AroundClosure {
    public FaultStatisticsCompleteOneAction(Object[] allArgs) { super(allArgs); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state slots are positional: view, clicked View, join point; args is unused.
        FaultStatisticsView._lambda$onComplete$1_aroundBody4((FaultStatisticsView)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
