/*
 * AspectJ around closure: run ignores its argument and calls
 * LoginView._lambda$onInsiderLogin$2_aroundBody0 with the constructor's state, ordered instance,
 * clicked View, join point, returning null.
 */
package com.zaldevik.wit.iov.account.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginViewInsiderAction extends AroundClosure {
    public LoginViewInsiderAction(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LoginView._lambda$onInsiderLogin$2_aroundBody0((LoginView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
