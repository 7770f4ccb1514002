/*
 * AspectJ around-closure that, on proceed, calls
 * ProductAppreciationView._lambda$onComplete$0_aroundBody4 with the owner view, View and join
 * point captured at construction.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProductAppreciationOnComplete0Invoker extends AroundClosure {
    public ProductAppreciationOnComplete0Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The three slots are read as ProductAppreciationView, View, JoinPoint. The run parameter
        // is ignored, and null is returned.
        ProductAppreciationView._lambda$onComplete$0_aroundBody4((ProductAppreciationView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
