/*
 * An AspectJ around-closure that, when the advice proceeds, runs the photo click handler body
 * bound in the departure photo adapter's onBindViewHolder.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RentOrderPhotoClickJoinPoint extends AroundClosure {
    public RentOrderPhotoClickJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state slots are cast in order as adapter, view and join point, and a wrong order
        // fails with ClassCastException; run always returns null.
        RentOrderDeparturePhotoAdapter._lambda$onBindViewHolder$0_aroundBody0((RentOrderDeparturePhotoAdapter) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
