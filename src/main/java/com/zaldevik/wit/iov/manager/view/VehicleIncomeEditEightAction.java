/*
 * Lets around advice resume one listener body of VehicleIncomeEditView: captured values are stored
 * as state and replayed through its static body method.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that runs the original woven click body.
 */
public class VehicleIncomeEditEightAction extends AroundClosure {
    public VehicleIncomeEditEightAction(Object[] allArgs) { super(allArgs); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on slot order: view, clicked View, join point; the result is null.
        VehicleIncomeEditView._lambda$setListeners$8_aroundBody0((VehicleIncomeEditView)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
