/*
 * Around closure whose run calls DiscoverHomeView.onClickDiscoverSearch_aroundBody18 with the
 * state given at construction.
 */
package com.zaldevik.wit.iov.message.view.impl;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscoverSearchOpenClosure extends AroundClosure {
    public DiscoverSearchOpenClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Slot 0 must be the home view and slot 1 the join point; the run argument is not read.
        Object[] state2 = this.state;
        DiscoverHomeView.onClickDiscoverSearch_aroundBody18((DiscoverHomeView) state2[0], (JoinPoint) state2[1]);
        return null;
    }
}
