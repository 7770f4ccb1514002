/*
 * Wraps one VehicleIncomeEditView listener click body in an AroundClosure so an around advice can
 * proceed into it.
 */
package com.zaldevik.wit.iov.manager.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VehicleIncomeEditSetListenersClick1Closure extends AroundClosure {

    public VehicleIncomeEditSetListenersClick1Closure(Object[] e) {
        super(e);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads view, clicked View and JoinPoint from state in that order; args is ignored and
        // null is returned.
        VehicleIncomeEditView._lambda$setListeners$1_aroundBody14((VehicleIncomeEditView) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
