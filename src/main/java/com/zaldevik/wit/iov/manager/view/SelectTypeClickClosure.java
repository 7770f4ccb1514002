package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure of a click advised by SingleClickAspect; state is {ColdChainOverSummaryView, View, JoinPoint} and run proceeds into
 * ColdChainOverSummaryView._lambda$initData$2_aroundBody4.
 */
public class SelectTypeClickClosure extends AroundClosure {

    public SelectTypeClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ColdChainOverSummaryView._lambda$initData$2_aroundBody4((ColdChainOverSummaryView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
