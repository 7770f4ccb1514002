/*
 * AspectJ around closure: run ignores its args, takes the OnlineDurationMainView, View and
 * JoinPoint from state slots 0 to 2, calls _lambda$initView$2_aroundBody2 with them, and returns
 * null.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnlineDurationInitLambda2Closure extends AroundClosure {
    public OnlineDurationInitLambda2Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OnlineDurationMainView._lambda$initView$2_aroundBody2((OnlineDurationMainView)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
