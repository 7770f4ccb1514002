/*
 * AspectJ around closure: run ignores its own argument and calls
 * AccountInfoView._lambda$initTitle$1_aroundBody0 with the constructor's state in the order
 * instance, clicked View, join point, then returns null.
 */
package com.zaldevik.wit.iov.account.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AccountInfoViewTitleAction1 extends AroundClosure {
    public AccountInfoViewTitleAction1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AccountInfoView._lambda$initTitle$1_aroundBody0((AccountInfoView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
