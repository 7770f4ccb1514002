/*
 * AspectJ around-closure that, when advice proceeds, runs
 * DiscoverHomeView.onClickItemFinanceCount_aroundBody2 with the captured state.
 */
package com.zaldevik.wit.iov.message.view.impl;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscoverHomeFinanceCountClickInvoker extends AroundClosure {
    public DiscoverHomeFinanceCountClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is view, then JoinPoint. The array passed to run is ignored, and null is
        // returned.
        DiscoverHomeView.onClickItemFinanceCount_aroundBody2((DiscoverHomeView) state[0], (JoinPoint) state[1]);
        return null;
    }
}
