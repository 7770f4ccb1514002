/*
 * AspectJ around closure: run ignores its args, takes the RejectProcessNegotiateView, View and
 * JoinPoint from state slots 0 to 2, calls _lambda$onComplete$0_aroundBody2 with them, and always
 * returns null.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RejectProcessNegotiateLambda0Closure extends AroundClosure {
    public RejectProcessNegotiateLambda0Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RejectProcessNegotiateView._lambda$onComplete$0_aroundBody2((RejectProcessNegotiateView)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
