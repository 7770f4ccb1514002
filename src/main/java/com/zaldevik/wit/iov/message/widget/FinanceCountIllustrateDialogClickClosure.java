/*
 * AroundClosure for a FinanceCountIllustrateDialog click. run ignores its argument array, casts
 * the captured state in the order dialog, view, JoinPoint, passes them to
 * _lambda$init$0_aroundBody0 and returns null.
 */
package com.zaldevik.wit.iov.message.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FinanceCountIllustrateDialogClickClosure extends AroundClosure {
    public FinanceCountIllustrateDialogClickClosure(Object[] objectArray) {
        super(objectArray);
    }

    @Override
    public Object run(Object[] objectArray) {
        FinanceCountIllustrateDialog._lambda$init$0_aroundBody0((FinanceCountIllustrateDialog) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
