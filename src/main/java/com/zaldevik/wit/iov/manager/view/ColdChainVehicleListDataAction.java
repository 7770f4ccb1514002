/*
 * Lets around advice resume a click set up by ColdChainVehicleListView: the captured values are
 * stored as state and passed back to its static body method.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that runs the original woven click body.
 */
public class ColdChainVehicleListDataAction extends AroundClosure {
    public ColdChainVehicleListDataAction(Object[] allArgs) { super(allArgs); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on slot order: view, clicked View, join point; run always returns null.
        ColdChainVehicleListView._lambda$initData$2_aroundBody0((ColdChainVehicleListView)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
