/*
 * Closure for the online-service row. run unpacks the dialog, view and JoinPoint stored by the
 * listener, then calls onOnlineClickAroundBody, which dismisses the dialog before notifying its
 * listener.
 */
package com.zaldevik.wit.iov.message.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RepairServiceOnlineClickClosure extends AroundClosure {
    public RepairServiceOnlineClickClosure(Object[] objectArray) {
        super(objectArray);
    }

    @Override
    public Object run(Object[] objectArray) {
        RepairServiceDialog.onOnlineClickAroundBody((RepairServiceDialog) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
