/*
 * Lets around advice resume a listener body of VehicleIncomeEditView by keeping the captured
 * values as state and handing them to its static body method.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that runs the original woven click body.
 */
public class VehicleIncomeEditSixAction extends AroundClosure {
    public VehicleIncomeEditSixAction(Object[] allArgs) { super(allArgs); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots are positional: view, clicked View, join point; args is unused and null is
        // returned.
        VehicleIncomeEditView._lambda$setListeners$6_aroundBody4((VehicleIncomeEditView)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
