package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure of a click advised by SingleClickAspect; state is {VehicleManageView, View, JoinPoint} and run proceeds into
 * VehicleManageView.onSendVerCodeClickBody.
 */
public class SendVerCodeClickClosure extends AroundClosure {

    public SendVerCodeClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VehicleManageView.onSendVerCodeClickBody((VehicleManageView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
