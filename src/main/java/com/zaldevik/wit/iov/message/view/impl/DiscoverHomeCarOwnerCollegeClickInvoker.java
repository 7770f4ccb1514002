/*
 * AspectJ around-closure that, when advice proceeds, runs
 * DiscoverHomeView.onClickCarOwnerCollege_aroundBody22 with the captured state.
 */
package com.zaldevik.wit.iov.message.view.impl;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscoverHomeCarOwnerCollegeClickInvoker extends AroundClosure {
    public DiscoverHomeCarOwnerCollegeClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state is read as view, then JoinPoint. The run parameter is not used, and run
        // returns null.
        DiscoverHomeView.onClickCarOwnerCollege_aroundBody22((DiscoverHomeView) state[0], (JoinPoint) state[1]);
        return null;
    }
}
