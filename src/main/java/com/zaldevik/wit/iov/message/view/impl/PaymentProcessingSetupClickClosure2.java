/*
 * Closure used with an AspectJ around advice: run takes the PaymentProcessingView, the clicked
 * View and the JoinPoint from the inherited state array in that order, passes them to
 * _lambda$setupClickListeners$2_aroundBody0, and returns null.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PaymentProcessingSetupClickClosure2 extends AroundClosure {
    public PaymentProcessingSetupClickClosure2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PaymentProcessingView._lambda$setupClickListeners$2_aroundBody0((PaymentProcessingView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
