/*
 * Lets around advice resume the ColdChainOverAlarmRecordView onComplete click body with arguments
 * captured when the closure was built.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the original click lambda body.
public class ColdChainOverAlarmCompleteClickClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Expects three state entries: record view, clicked View, join point; run ignores its own
        // args.
        ColdChainOverAlarmRecordView._lambda$onComplete$0_aroundBody8((ColdChainOverAlarmRecordView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public ColdChainOverAlarmCompleteClickClosure(Object[] args) {
        super(args);
    }
}
