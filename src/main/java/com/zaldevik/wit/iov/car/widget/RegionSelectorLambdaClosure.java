/*
 * AspectJ around-closure whose run calls RegionSelectorDialog's lambda body with the dialog, the
 * view and the join point taken from its stored state.
 */
package com.zaldevik.wit.iov.car.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RegionSelectorLambdaClosure extends AroundClosure {

    public RegionSelectorLambdaClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        // Uses the state captured at construction and ignores the args passed to run.
        RegionSelectorDialog._lambda$init$0_aroundBody0((RegionSelectorDialog) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
