/*
 * AspectJ around-closure that, when advice proceeds, runs
 * ProductAppreciationView._lambda$onComplete$1_aroundBody2 with the captured owner view, View and
 * join point.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProductAppreciationOnComplete1Invoker extends AroundClosure {
    public ProductAppreciationOnComplete1Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must be owner view, View, JoinPoint; a wrongly ordered array fails here
        // with ClassCastException.
        ProductAppreciationView._lambda$onComplete$1_aroundBody2((ProductAppreciationView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
