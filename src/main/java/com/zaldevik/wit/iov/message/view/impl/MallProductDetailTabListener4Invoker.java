/*
 * AspectJ around-closure that, on proceed, calls
 * MallProductDetailView._lambda$setupTabListeners$4_aroundBody0 with the captured owner view, View
 * and join point.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MallProductDetailTabListener4Invoker extends AroundClosure {
    public MallProductDetailTabListener4Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state is read as MallProductDetailView, View, JoinPoint. The run parameter is
        // ignored, and null is always returned.
        MallProductDetailView._lambda$setupTabListeners$4_aroundBody0((MallProductDetailView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
