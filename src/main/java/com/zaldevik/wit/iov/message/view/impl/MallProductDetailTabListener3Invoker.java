/*
 * AspectJ around-closure that, when advice proceeds, runs
 * MallProductDetailView._lambda$setupTabListeners$3_aroundBody2 using the three captured values.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MallProductDetailTabListener3Invoker extends AroundClosure {
    public MallProductDetailTabListener3Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts expect the owner view in slot 0, the View in slot 1 and the JoinPoint in slot
        // 2; run returns null.
        MallProductDetailView._lambda$setupTabListeners$3_aroundBody2((MallProductDetailView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
