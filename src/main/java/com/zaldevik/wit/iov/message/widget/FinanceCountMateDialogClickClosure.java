/*
 * Same shape as the other click closures, for FinanceCountMateDialog. state[0] must be the dialog,
 * state[1] the clicked View and state[2] the JoinPoint, or the casts in run throw
 * ClassCastException.
 */
package com.zaldevik.wit.iov.message.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FinanceCountMateDialogClickClosure extends AroundClosure {
    public FinanceCountMateDialogClickClosure(Object[] objectArray) {
        super(objectArray);
    }

    @Override
    public Object run(Object[] objectArray) {
        FinanceCountMateDialog._lambda$init$0_aroundBody0((FinanceCountMateDialog) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
