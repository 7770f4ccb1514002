/*
 * Closure for the customer-phone row. run hands the stored dialog, view and JoinPoint to
 * onPhoneClickAroundBody, which forwards the customer phone only when a listener is set and the
 * phone is non-empty.
 */
package com.zaldevik.wit.iov.message.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RepairServicePhoneClickClosure extends AroundClosure {
    public RepairServicePhoneClickClosure(Object[] objectArray) {
        super(objectArray);
    }

    @Override
    public Object run(Object[] objectArray) {
        RepairServiceDialog.onPhoneClickAroundBody((RepairServiceDialog) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
