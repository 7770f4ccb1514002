/*
 * Holds a CarBaseInfoView, a View and a JoinPoint in its state array, in that order, and run
 * passes them to CarBaseInfoView._lambda$setCarData$0_aroundBody0, returning null.
 */
package com.zaldevik.wit.iov.car.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CarBaseInfoSetCarClosure extends AroundClosure {
    public CarBaseInfoSetCarClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] temps) {
        Object[] state = this.state;
        CarBaseInfoView._lambda$setCarData$0_aroundBody0((CarBaseInfoView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
