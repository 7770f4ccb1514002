/*
 * Lets around advice resume lambda 2 of ColdChainOverAlarmRecordView's initView click handling,
 * using the arguments saved in state.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original click lambda body.
public class ColdChainOverAlarmInitClick2Closure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Returns null since the body returns nothing; the constructor's array becomes state
        // through AroundClosure.
        ColdChainOverAlarmRecordView._lambda$initView$2_aroundBody4((ColdChainOverAlarmRecordView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public ColdChainOverAlarmInitClick2Closure(Object[] args) {
        super(args);
    }
}
