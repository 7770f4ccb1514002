/*
 * AspectJ around-closure that, on proceed, calls
 * MallProductDetailView._lambda$setupTabListeners$2_aroundBody4 with the owner view, View and join
 * point captured at construction.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MallProductDetailTabListener2Invoker extends AroundClosure {
    public MallProductDetailTabListener2Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The three slots must be in the order MallProductDetailView, View, JoinPoint; the array
        // given to run is unused.
        MallProductDetailView._lambda$setupTabListeners$2_aroundBody4((MallProductDetailView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
