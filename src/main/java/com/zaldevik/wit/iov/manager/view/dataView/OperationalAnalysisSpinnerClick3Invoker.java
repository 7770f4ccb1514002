/*
 * Lets AspectJ advice proceed into the third spinner click body of OperationalAnalysisView by
 * unpacking the view, the clicked View and the join point from its state array.
 */
package com.zaldevik.wit.iov.manager.view.dataView;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OperationalAnalysisSpinnerClick3Invoker extends AroundClosure {

    public OperationalAnalysisSpinnerClick3Invoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args passed to run are ignored: the body gets only state slots 0 to 2 in that order,
        // and the result is always null.
        OperationalAnalysisView._lambda$initSpinner$3_aroundBody2((OperationalAnalysisView)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
