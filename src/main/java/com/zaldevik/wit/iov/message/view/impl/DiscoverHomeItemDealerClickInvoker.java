/*
 * AspectJ around-closure that, on proceed, calls DiscoverHomeView.onClickItemDealer_aroundBody0
 * with the captured view and join point.
 */
package com.zaldevik.wit.iov.message.view.impl;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscoverHomeItemDealerClickInvoker extends AroundClosure {
    public DiscoverHomeItemDealerClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 must hold the DiscoverHomeView and slot 1 the JoinPoint; run returns null.
        DiscoverHomeView.onClickItemDealer_aroundBody0((DiscoverHomeView) state[0], (JoinPoint) state[1]);
        return null;
    }
}
