/*
 * Closure that AspectJ around advice runs to carry out the back-click handling of AccountInfoView.
 */
package com.zaldevik.wit.iov.account.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AccountInfoBackClickInvoker extends AroundClosure {
    public AccountInfoBackClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args passed to run are ignored: state must hold the page, the clicked View and the
        // join point, in that order.
        Object[] state = this.state;
        AccountInfoView.handleBackClick((AccountInfoView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
