/*
 * Runs the start-date handler for a click routed through SingleClickAspect. run ignores its
 * argument and passes the stored window, view and join point, held at indices 0 to 2, to
 * TrackTimePopupWindow.onStartDateSelected.
 */
package com.zaldevik.wit.iov.manager.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartDateSelectClosure extends AroundClosure {
    public StartDateSelectClosure(Object[] args) {
        super(args);
    }

    @Override public Object run(Object[] objects) {
        Object[] state = this.state;
        TrackTimePopupWindow.onStartDateSelected((TrackTimePopupWindow) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
