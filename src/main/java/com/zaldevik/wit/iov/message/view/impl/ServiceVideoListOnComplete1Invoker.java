/*
 * AspectJ around-closure that, when advice proceeds, runs
 * ServiceVideoListView._lambda$onComplete$1_aroundBody0 with three values captured at
 * construction.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ServiceVideoListOnComplete1Invoker extends AroundClosure {
    public ServiceVideoListOnComplete1Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots are read as ServiceVideoListView, View and JoinPoint. The run argument array
        // is unused, and null is returned.
        ServiceVideoListView._lambda$onComplete$1_aroundBody0((ServiceVideoListView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
