/*
 * AspectJ around closure: run ignores its args, takes the InsiderSearchBaseView, View and
 * JoinPoint from state slots 0 to 2, calls _lambda$onComplete$5_aroundBody0 with them, and returns
 * null.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InsiderSearchBaseLambda5Closure extends AroundClosure {
    public InsiderSearchBaseLambda5Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InsiderSearchBaseView._lambda$onComplete$5_aroundBody0((InsiderSearchBaseView)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
