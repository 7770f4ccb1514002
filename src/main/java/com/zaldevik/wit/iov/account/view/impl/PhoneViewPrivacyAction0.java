/*
 * AspectJ around closure for a static PhoneView body: run ignores its argument, passes state[0] as
 * the clicked View and state[1] as the join point, and returns null.
 */
package com.zaldevik.wit.iov.account.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhoneViewPrivacyAction0 extends AroundClosure {
    public PhoneViewPrivacyAction0(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PhoneView._lambda$initPrivacyPolicyView$0_aroundBody2((View) state[0], (JoinPoint) state[1]);
        return null;
    }
}
