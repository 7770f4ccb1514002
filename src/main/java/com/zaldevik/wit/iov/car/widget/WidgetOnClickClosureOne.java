/*
 * Holds a HistoryTimePopup, a View and a JoinPoint in its state array, in that order, and run
 * passes them to HistoryTimePopup.onResetClicked, returning null.
 */
package com.zaldevik.wit.iov.car.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WidgetOnClickClosureOne extends AroundClosure {
    public WidgetOnClickClosureOne(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] temps) {
        Object[] state = this.state;
        HistoryTimePopup.onResetClicked((HistoryTimePopup) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
