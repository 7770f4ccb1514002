/*
 * AspectJ around closure that runs OpenPurchaseClickListener's own click body when the advice
 * proceeds.
 */
package com.app.common.vehicle.order.view.impl;

import android.view.View;
import com.zaldevik.wit.iov.order.view.impl.OpenPurchaseClickListener;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs OpenPurchaseClickListener's click body; state holds its arguments in order.
 */
public class OpenPurchaseClosure extends AroundClosure {

    public OpenPurchaseClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // State must hold listener, View and JoinPoint in that order, or these casts throw
        // ClassCastException.
        OpenPurchaseClickListener.onClickBody((OpenPurchaseClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
