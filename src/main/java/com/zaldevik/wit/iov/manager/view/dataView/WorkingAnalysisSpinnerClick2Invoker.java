/*
 * Lets AspectJ advice proceed into the second spinner click body of WorkingAnalysisView by
 * unpacking the view, the clicked View and the join point from its state array.
 */
package com.zaldevik.wit.iov.manager.view.dataView;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WorkingAnalysisSpinnerClick2Invoker extends AroundClosure {

    public WorkingAnalysisSpinnerClick2Invoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args passed to run are ignored: the body gets only state slots 0 to 2, and the
        // result is always null.
        WorkingAnalysisView._lambda$initSpinner$2_aroundBody2((WorkingAnalysisView)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
