/*
 * Around-advice closure for the address screen's title click: it keeps the activity, view and join
 * point it was built with, and run calls the activity's static click body with them.
 */
package com.zaldevik.wit.iov.message.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddressManageTitleClickJoinPoint extends AroundClosure
{



    public AddressManageTitleClickJoinPoint(Object[] state)
    {
        super(state);
    }


    @Override
    public Object run(Object[] state)
    {
        // Reads the array stored at construction, not the run argument, so slot order activity,
        // view, join point must match how that array was built; returns null because the body
        // returns nothing.
        AddressManageActivity._lambda$initTitle$0_aroundBody0((AddressManageActivity)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
