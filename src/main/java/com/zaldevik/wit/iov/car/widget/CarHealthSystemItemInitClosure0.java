/*
 * Holds a CarHealthSystemItemView, a View and a JoinPoint in its state array, in that order, and
 * run passes them to CarHealthSystemItemView._lambda$initView$0_aroundBody4, returning null.
 */
package com.zaldevik.wit.iov.car.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CarHealthSystemItemInitClosure0 extends AroundClosure {
    public CarHealthSystemItemInitClosure0(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] temps) {
        Object[] state = this.state;
        CarHealthSystemItemView._lambda$initView$0_aroundBody4((CarHealthSystemItemView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
