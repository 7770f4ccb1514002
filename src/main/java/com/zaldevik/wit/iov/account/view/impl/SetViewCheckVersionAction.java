/*
 * AspectJ around closure: run ignores its argument and calls
 * SetView._lambda$checkAppVersionSuccess$3_aroundBody2 with the constructor's state, ordered
 * instance, clicked View, join point, returning null.
 */
package com.zaldevik.wit.iov.account.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetViewCheckVersionAction extends AroundClosure {
    public SetViewCheckVersionAction(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SetView._lambda$checkAppVersionSuccess$3_aroundBody2((SetView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
