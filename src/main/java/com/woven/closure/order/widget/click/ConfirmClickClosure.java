/*
 * AspectJ around-closure for ConfirmClickListener clicks: run disregards its args, passes state[0]
 * as the listener, state[1] as the View and state[2] as the JoinPoint to onClickAdvised, then
 * returns null.
 */
package com.woven.closure.order.widget.click;

import android.view.View;
import com.zaldevik.wit.iov.order.widget.ConfirmClickListener;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs ConfirmClickListener's click body; state holds its arguments in order.
 */
public class ConfirmClickClosure extends AroundClosure {

    public ConfirmClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ConfirmClickListener.onClickAdvised((ConfirmClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
