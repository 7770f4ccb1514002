/*
 * An AspectJ around closure whose run ignores the args it is passed, casts state[0], state[1] and
 * state[2] to listener, view and join point, calls onClickBody with them and always returns null.
 */
package com.app.common.vehicle.order.view.impl;

import android.view.View;
import com.zaldevik.wit.iov.order.view.impl.ReloadClickListener;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs ReloadClickListener's click body; state holds its arguments in order.
 */
public class ReloadClosure extends AroundClosure {

    public ReloadClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ReloadClickListener.onClickBody((ReloadClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
