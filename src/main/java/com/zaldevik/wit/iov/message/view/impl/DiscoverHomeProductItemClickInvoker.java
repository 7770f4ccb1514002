/*
 * AspectJ around-closure that, when advice proceeds, runs
 * DiscoverHomeView.onClickProductItem_aroundBody26 with the captured state.
 */
package com.zaldevik.wit.iov.message.view.impl;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscoverHomeProductItemClickInvoker extends AroundClosure {
    public DiscoverHomeProductItemClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is view, then JoinPoint. The run parameter is ignored, and null is
        // returned.
        DiscoverHomeView.onClickProductItem_aroundBody26((DiscoverHomeView) state[0], (JoinPoint) state[1]);
        return null;
    }
}
