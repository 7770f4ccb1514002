/*
 * Holds a DrivingAnalysisCycleSelectDialog, a View and a JoinPoint in its state array, in that
 * order, and run passes them to DrivingAnalysisCycleSelectDialog._lambda$init$0_aroundBody0,
 * returning null.
 */
package com.zaldevik.wit.iov.car.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DrivingCycleSelectClosure extends AroundClosure {
    public DrivingCycleSelectClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] temps) {
        Object[] state = this.state;
        DrivingAnalysisCycleSelectDialog._lambda$init$0_aroundBody0((DrivingAnalysisCycleSelectDialog) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
