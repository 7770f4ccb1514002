package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure of a click advised by SingleClickAspect; state is {FleetDriverDetailsView, View, JoinPoint} and run proceeds into
 * FleetDriverDetailsView.dialDriverPhoneAroundBody.
 */
public class DialPhoneClosure extends AroundClosure {

    public DialPhoneClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FleetDriverDetailsView.dialDriverPhoneAroundBody((FleetDriverDetailsView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
