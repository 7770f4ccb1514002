/*
 * Lets around advice resume lambda 1 of ColdChainOverAlarmRecordView's initView click handling,
 * using the arguments saved in state.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original click lambda body.
public class ColdChainOverAlarmInitClick1Closure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State is read in fixed order view, clicked View, join point; a shorter array throws on
        // indexing.
        ColdChainOverAlarmRecordView._lambda$initView$1_aroundBody6((ColdChainOverAlarmRecordView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public ColdChainOverAlarmInitClick1Closure(Object[] args) {
        super(args);
    }
}
