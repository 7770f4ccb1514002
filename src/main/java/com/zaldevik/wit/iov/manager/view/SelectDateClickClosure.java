package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure of a click advised by SingleClickAspect; state is {ColdChainOverSummaryView, View, JoinPoint} and run proceeds into
 * ColdChainOverSummaryView._lambda$initData$3_aroundBody2.
 */
public class SelectDateClickClosure extends AroundClosure {

    public SelectDateClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ColdChainOverSummaryView._lambda$initData$3_aroundBody2((ColdChainOverSummaryView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
