/*
 * Lets around advice resume a click on an AuthorizedVehicleDetailView: the constructor keeps the
 * captured values as state, and run replays them through a static body method.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that runs the original woven click body.
 */
public class AuthorizedDetailCompleteOneAction extends AroundClosure {
    public AuthorizedDetailCompleteOneAction(Object[] allArgs) { super(allArgs); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state slots are positional: the view, then the clicked View, then the join point.
        AuthorizedVehicleDetailView._lambda$onComplete$1_aroundBody0((AuthorizedVehicleDetailView)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
