/*
 * Lets around advice resume the click body set up in StationMainView's initSearchPopupWindow, with
 * the arguments saved in state.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original click lambda body.
public class StationMainSearchPopupClickClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Casts state to owning view, clicked View and join point in that order before calling the
        // body.
        StationMainView._lambda$initSearchPopupWindow$5_aroundBody0((StationMainView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public StationMainSearchPopupClickClosure(Object[] args) {
        super(args);
    }
}
