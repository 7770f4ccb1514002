/*
 * AspectJ around-closure that, when advice proceeds, runs
 * DiscoverHomeView.onClickTestDrive_aroundBody24 with the state captured at construction.
 */
package com.zaldevik.wit.iov.message.view.impl;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscoverHomeTestDriveClickInvoker extends AroundClosure {
    public DiscoverHomeTestDriveClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state is read as view, then JoinPoint. The array given to run is ignored, and null
        // is returned.
        DiscoverHomeView.onClickTestDrive_aroundBody24((DiscoverHomeView) state[0], (JoinPoint) state[1]);
        return null;
    }
}
