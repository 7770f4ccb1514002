/*
 * Around closure whose run calls the static FinanceCountEntryView._lambda$onComplete$2_aroundBody0
 * with the state given at construction.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FinanceCountEntryClickClosure extends AroundClosure {
    public FinanceCountEntryClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Slot 0 is the clicked View itself, not an owning view, and slot 1 is the join point.
        Object[] state2 = this.state;
        FinanceCountEntryView._lambda$onComplete$2_aroundBody0((View) state2[0], (JoinPoint) state2[1]);
        return null;
    }
}
