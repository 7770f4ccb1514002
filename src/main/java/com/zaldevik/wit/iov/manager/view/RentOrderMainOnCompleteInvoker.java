package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure of a click advised by SingleClickAspect; state is {RentOrderMainView, View, JoinPoint} and run proceeds into
 * RentOrderMainView.onScreenIconClickAroundBody.
 */
public class RentOrderMainOnCompleteInvoker extends AroundClosure {

    public RentOrderMainOnCompleteInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RentOrderMainView.onScreenIconClickAroundBody((RentOrderMainView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
