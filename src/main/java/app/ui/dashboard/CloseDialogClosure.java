/*
 * Around closure for the close icon. run passes the dialog, view and join point stored in state
 * slots 0 to 2 to InsiderLoginDialog.closeDialog.
 */
package app.ui.dashboard;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CloseDialogClosure extends AroundClosure {
    public CloseDialogClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InsiderLoginDialog.closeDialog((InsiderLoginDialog) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
