/*
 * Lets around advice resume lambda 3 of ColdChainOverAlarmRecordView's initView, a body that takes
 * no owning view.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original click lambda body.
public class ColdChainOverAlarmInitClick3Closure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Unlike its sibling closures, state holds only two entries: clicked View at 0, join point
        // at 1.
        ColdChainOverAlarmRecordView._lambda$initView$3_aroundBody2((View) state[0], (JoinPoint) state[1]);
        return null;
    }

    public ColdChainOverAlarmInitClick3Closure(Object[] args) {
        super(args);
    }
}
