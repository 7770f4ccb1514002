/*
 * AspectJ around-closure whose run calls LogisticsCardBinder.toggleAdvice with the arguments
 * captured when the closure was built.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AfterSaleProgressHandlerGInvoker extends AroundClosure {
    public AfterSaleProgressHandlerGInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots are read as binder, View and JoinPoint in that order, and the array passed to
        // run is ignored.
        AfterSaleProgressView.LogisticsCardBinder.toggleAdvice((AfterSaleProgressView.LogisticsCardBinder) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
