/*
 * AspectJ around-closure that, on proceed, calls DiscoverHomeView.onClickItemAboutUs_aroundBody8
 * with the captured view and join point.
 */
package com.zaldevik.wit.iov.message.view.impl;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscoverHomeAboutUsClickInvoker extends AroundClosure {
    public DiscoverHomeAboutUsClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 must be the DiscoverHomeView and slot 1 the JoinPoint; null is returned.
        DiscoverHomeView.onClickItemAboutUs_aroundBody8((DiscoverHomeView) state[0], (JoinPoint) state[1]);
        return null;
    }
}
