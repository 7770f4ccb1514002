/*
 * Lets around advice resume the click body set up in ColdChainManagerView's showBottomWheelDialog
 * with saved arguments.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original click lambda body.
public class ColdChainManagerWheelDialogClickClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Index 0 is the owning view, 1 the clicked View, 2 the join point; any other order fails
        // the casts.
        ColdChainManagerView._lambda$showBottomWheelDialog$9_aroundBody0((ColdChainManagerView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public ColdChainManagerWheelDialogClickClosure(Object[] args) {
        super(args);
    }
}
