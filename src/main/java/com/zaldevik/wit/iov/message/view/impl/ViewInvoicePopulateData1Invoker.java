/*
 * AspectJ around-closure that, on proceed, calls
 * ViewInvoiceView._lambda$populateData$1_aroundBody0 with the captured owner view, View and join
 * point.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewInvoicePopulateData1Invoker extends AroundClosure {
    public ViewInvoicePopulateData1Invoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must be ViewInvoiceView, View, JoinPoint. A wrongly ordered array fails
        // here with ClassCastException, and null is returned otherwise.
        ViewInvoiceView._lambda$populateData$1_aroundBody0((ViewInvoiceView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
