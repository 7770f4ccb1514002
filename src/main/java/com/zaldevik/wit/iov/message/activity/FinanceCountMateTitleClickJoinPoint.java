/*
 * Around-advice closure for the finance count mate screen's title click: it keeps the activity,
 * view and join point it was built with, and run calls the activity's static click body with them.
 */
package com.zaldevik.wit.iov.message.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FinanceCountMateTitleClickJoinPoint extends AroundClosure
{

    public FinanceCountMateTitleClickJoinPoint(Object[] state)
    {
        super(state);
    }


    @Override
    public Object run(Object[] state)
    {
        // Uses the stored array rather than the run argument; slots must hold activity, view, join
        // point in that order, and null is returned since the body is void.
        FinanceCountMateActivity._lambda$initTitle$0_aroundBody0((FinanceCountMateActivity)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
