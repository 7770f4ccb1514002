/*
 * Wraps one click so that AspectJ around advice can resume it: state keeps the listener, view and
 * join point, and run replays handleClick with them.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs PolicyDismissClickListener's click body; state holds its arguments in order.
 */
public class PolicyDismissClickClosure extends AroundClosure {

    public PolicyDismissClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The args passed to run are ignored; the casts throw ClassCastException if state is built
        // in another order.
        PolicyDismissClickListener.handleClick((PolicyDismissClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
