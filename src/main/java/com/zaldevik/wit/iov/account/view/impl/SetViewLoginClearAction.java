/*
 * AspectJ around closure: run ignores its argument and calls SetView.onLoginClear_aroundBody0 with
 * state[0] as the instance and state[1] as the join point, returning null.
 */
package com.zaldevik.wit.iov.account.view.impl;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetViewLoginClearAction extends AroundClosure {
    public SetViewLoginClearAction(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SetView.onLoginClear_aroundBody0((SetView) state[0], (JoinPoint) state[1]);
        return null;
    }
}
