/*
 * Holds a TirePressureDialog, a View and a JoinPoint in its state array, in that order, and run
 * passes them to TirePressureDialog.closeDialog, returning null.
 */
package com.zaldevik.wit.iov.car.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TirePressureCloseClosure extends AroundClosure {
    public TirePressureCloseClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] temps) {
        Object[] state = this.state;
        TirePressureDialog.closeDialog((TirePressureDialog) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
