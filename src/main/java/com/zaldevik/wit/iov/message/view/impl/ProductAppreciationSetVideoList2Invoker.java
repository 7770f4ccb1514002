/*
 * AspectJ around-closure that, on proceed, calls
 * ProductAppreciationView._lambda$setVideoList$2_aroundBody0 with only a captured View and join
 * point.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProductAppreciationSetVideoList2Invoker extends AroundClosure {
    public ProductAppreciationSetVideoList2Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 is the View itself and holds no ProductAppreciationView instance; slot 1 must be
        // the JoinPoint.
        ProductAppreciationView._lambda$setVideoList$2_aroundBody0((View) state[0], (JoinPoint) state[1]);
        return null;
    }
}
