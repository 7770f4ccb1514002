/*
 * AroundClosure whose run reads its state as dialog, clicked view and join point, calls
 * ShowTextValueDialog.dismissDialog with them, and returns null.
 */
package app.vehicle.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowTextClickClosure extends AroundClosure {

    public ShowTextClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShowTextValueDialog.dismissDialog((ShowTextValueDialog) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
