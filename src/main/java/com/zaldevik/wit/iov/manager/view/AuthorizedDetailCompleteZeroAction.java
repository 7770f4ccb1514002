/*
 * Lets around advice resume a second click body of AuthorizedVehicleDetailView by keeping the
 * captured values as state and handing them back to its static body method.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that runs the original woven click body.
 */
public class AuthorizedDetailCompleteZeroAction extends AroundClosure {
    public AuthorizedDetailCompleteZeroAction(Object[] allArgs) { super(allArgs); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run ignores its args and reads only state, in the order view, clicked View, join point.
        AuthorizedVehicleDetailView._lambda$onComplete$0_aroundBody2((AuthorizedVehicleDetailView)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
