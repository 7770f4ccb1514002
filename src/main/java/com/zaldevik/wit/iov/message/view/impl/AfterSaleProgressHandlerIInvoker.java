/*
 * AspectJ around-closure that, when the advice proceeds, forwards the call to
 * LogisticsCardBinder.copyAdvice using the state captured at construction.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AfterSaleProgressHandlerIInvoker extends AroundClosure {
    public AfterSaleProgressHandlerIInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The run parameter is unused. If the state array is in the wrong order, this line throws
        // ClassCastException.
        AfterSaleProgressView.LogisticsCardBinder.copyAdvice((AfterSaleProgressView.LogisticsCardBinder) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
