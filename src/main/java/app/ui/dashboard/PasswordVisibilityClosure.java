/*
 * Around closure for the eye icon. run passes the dialog, view and join point from state slots 0
 * to 2 to InsiderLoginDialog.togglePasswordVisibility, then returns null.
 */
package app.ui.dashboard;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PasswordVisibilityClosure extends AroundClosure {
    public PasswordVisibilityClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InsiderLoginDialog.togglePasswordVisibility((InsiderLoginDialog) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
