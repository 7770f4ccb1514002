/*
 * Lets around advice resume NavFindCarView's initView click lambda 2, dispatched through
 * aroundBody0, with saved arguments.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original click lambda body.
public class NavFindCarInitClick2Closure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Returns null as the wrapped body is void; state comes from the constructor's array.
        NavFindCarView._lambda$initView$2_aroundBody0((NavFindCarView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public NavFindCarInitClick2Closure(Object[] args) {
        super(args);
    }
}
