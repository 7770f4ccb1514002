/*
 * AroundClosure whose run unpacks its state as dialog, clicked view and join point, calls
 * FaultHistoryDialog.dismissDialog with them, and returns null.
 */
package app.vehicle.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FaultHistoryClickClosure extends AroundClosure {

    public FaultHistoryClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FaultHistoryDialog.dismissDialog((FaultHistoryDialog) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
