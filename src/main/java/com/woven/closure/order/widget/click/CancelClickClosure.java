/*
 * AspectJ around-closure: run ignores its own args, calls CancelClickListener.onClickAdvised with
 * the listener, View and JoinPoint held in state slots 0, 1 and 2, and returns null.
 */
package com.woven.closure.order.widget.click;

import android.view.View;
import com.zaldevik.wit.iov.order.widget.CancelClickListener;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs CancelClickListener's click body; state holds its arguments in order.
 */
public class CancelClickClosure extends AroundClosure {

    public CancelClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        CancelClickListener.onClickAdvised((CancelClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
