/*
 * Around-advice closure for the orders screen's title click; unlike the others it stores only a
 * view and a join point, because that click body takes no activity.
 */
package com.zaldevik.wit.iov.message.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyOrdersTitleClickJoinPoint extends AroundClosure
{



    public MyOrdersTitleClickJoinPoint(Object[] state)
    {
        super(state);
    }


    @Override
    public Object run(Object[] state)
    {
        // Slot 0 is the view and slot 1 the join point, both taken from the array stored at
        // construction.
        MyOrdersActivity._lambda$initTitle$0_aroundBody0((View)this.state[0], (JoinPoint)this.state[1]);
        return null;
    }
}
