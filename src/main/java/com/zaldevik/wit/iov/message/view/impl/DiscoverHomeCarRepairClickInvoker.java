/*
 * AspectJ around-closure that, on proceed, calls DiscoverHomeView.onClickItemCarRepair_aroundBody6
 * with the view and join point it captured.
 */
package com.zaldevik.wit.iov.message.view.impl;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscoverHomeCarRepairClickInvoker extends AroundClosure {
    public DiscoverHomeCarRepairClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts expect the DiscoverHomeView in slot 0 and the JoinPoint in slot 1; null is
        // returned.
        DiscoverHomeView.onClickItemCarRepair_aroundBody6((DiscoverHomeView) state[0], (JoinPoint) state[1]);
        return null;
    }
}
