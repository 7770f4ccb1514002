/*
 * Carries a CarStateAdapter, the clicked View and its JoinPoint in the state array, and run()
 * passes them to the adapter's static click body, returning null.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CarStateClickClosure extends AroundClosure {

    public CarStateClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CarStateAdapter._lambda$onBindView$0_aroundBody0((CarStateAdapter)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
