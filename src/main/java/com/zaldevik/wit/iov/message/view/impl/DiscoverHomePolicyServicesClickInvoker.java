/*
 * AspectJ around-closure that, on proceed, calls
 * DiscoverHomeView.onClickItemPolicyServices_aroundBody4 with the captured view and join point.
 */
package com.zaldevik.wit.iov.message.view.impl;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscoverHomePolicyServicesClickInvoker extends AroundClosure {
    public DiscoverHomePolicyServicesClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts expect the view in slot 0 and the JoinPoint in slot 1; null is returned.
        DiscoverHomeView.onClickItemPolicyServices_aroundBody4((DiscoverHomeView) state[0], (JoinPoint) state[1]);
        return null;
    }
}
