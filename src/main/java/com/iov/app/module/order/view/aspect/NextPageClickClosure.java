/*
 * Carries the arguments captured for an advised click and replays them into the static
 * NextPageClickListener.handleClick.
 */
package com.iov.app.module.order.view.aspect;

import android.view.View;
import com.zaldevik.wit.iov.order.view.impl.NextPageClickListener;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs NextPageClickListener's click body; state holds its arguments in order.
 */
public class NextPageClickClosure extends AroundClosure {

    public NextPageClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The args passed to run are ignored; the values come from the constructor's state array,
        // and other types there fail with ClassCastException.
        NextPageClickListener.handleClick((NextPageClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
