/*
 * Carries an AppointmentAdapter, the clicked View and its JoinPoint in the state array, and run()
 * passes them to the adapter's static click body, returning null.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppointmentClickClosure extends AroundClosure {

    public AppointmentClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppointmentAdapter._lambda$onBindView$1_aroundBody0((AppointmentAdapter)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
