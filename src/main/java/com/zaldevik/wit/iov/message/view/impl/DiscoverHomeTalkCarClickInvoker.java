/*
 * AspectJ around-closure that, on proceed, calls DiscoverHomeView.onClickTalkCar_aroundBody20 with
 * the captured view and join point.
 */
package com.zaldevik.wit.iov.message.view.impl;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscoverHomeTalkCarClickInvoker extends AroundClosure {
    public DiscoverHomeTalkCarClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 must be the DiscoverHomeView and slot 1 the JoinPoint; run returns null.
        DiscoverHomeView.onClickTalkCar_aroundBody20((DiscoverHomeView) state[0], (JoinPoint) state[1]);
        return null;
    }
}
