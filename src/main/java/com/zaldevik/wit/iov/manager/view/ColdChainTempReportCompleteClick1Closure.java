/*
 * Wraps a second ColdChainTempReportView click body in an AroundClosure so an around advice can
 * proceed into it.
 */
package com.zaldevik.wit.iov.manager.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ColdChainTempReportCompleteClick1Closure extends AroundClosure {

    public ColdChainTempReportCompleteClick1Closure(Object[] e) {
        super(e);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Casts state slots 0 to 2 as view, clicked View and JoinPoint; a different order would
        // throw ClassCastException.
        ColdChainTempReportView._lambda$onComplete$1_aroundBody6((ColdChainTempReportView) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
