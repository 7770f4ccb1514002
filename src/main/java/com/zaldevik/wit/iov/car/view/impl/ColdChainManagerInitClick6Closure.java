/*
 * Lets around advice resume the ColdChainManagerView initView click body for lambda 6 with the
 * arguments captured at construction.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original click lambda body.
public class ColdChainManagerInitClick6Closure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State must hold view, clicked View and join point in this order, or the casts throw.
        ColdChainManagerView._lambda$initView$6_aroundBody6((ColdChainManagerView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public ColdChainManagerInitClick6Closure(Object[] args) {
        super(args);
    }
}
