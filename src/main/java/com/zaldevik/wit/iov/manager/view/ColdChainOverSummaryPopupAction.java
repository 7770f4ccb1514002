/*
 * Lets around advice resume the popup click of a ColdChainOverSummaryView: the constructor keeps
 * the captured values as state, and run replays them through the static body method.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that runs the original woven click body.
 */
public class ColdChainOverSummaryPopupAction extends AroundClosure {
    public ColdChainOverSummaryPopupAction(Object[] allArgs) { super(allArgs); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on slot order: view, clicked View, join point; the result is always null.
        ColdChainOverSummaryView._lambda$initPopupWindow$6_aroundBody0((ColdChainOverSummaryView)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
