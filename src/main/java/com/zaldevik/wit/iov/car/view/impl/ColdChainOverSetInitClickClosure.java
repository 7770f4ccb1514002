/*
 * Lets around advice resume lambda 1 of ColdChainOverSetListView's initView, whose body takes only
 * the clicked View and join point.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original click lambda body.
public class ColdChainOverSetInitClickClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State index 0 is the View and 1 the join point; no owning view is stored.
        ColdChainOverSetListView._lambda$initView$1_aroundBody0((View) state[0], (JoinPoint) state[1]);
        return null;
    }

    public ColdChainOverSetInitClickClosure(Object[] args) {
        super(args);
    }
}
