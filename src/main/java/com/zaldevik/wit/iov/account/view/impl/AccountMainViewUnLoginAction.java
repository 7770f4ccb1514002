/*
 * AspectJ around closure for a static body: run ignores its argument and passes state[0] as the
 * clicked View and state[1] as the join point to AccountMainView, returning null.
 */
package com.zaldevik.wit.iov.account.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AccountMainViewUnLoginAction extends AroundClosure {
    public AccountMainViewUnLoginAction(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AccountMainView._lambda$switchUnLogin$0_aroundBody0((View) state[0], (JoinPoint) state[1]);
        return null;
    }
}
