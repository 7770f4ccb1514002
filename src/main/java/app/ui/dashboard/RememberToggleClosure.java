/*
 * Around closure whose run passes the dialog, view and join point stored in state slots 0 to 2 to
 * InsiderLoginDialog.toggleRemember and returns null.
 */
package app.ui.dashboard;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RememberToggleClosure extends AroundClosure {
    public RememberToggleClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InsiderLoginDialog.toggleRemember((InsiderLoginDialog) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
