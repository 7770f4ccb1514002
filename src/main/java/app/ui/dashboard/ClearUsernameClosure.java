/*
 * Around closure whose run casts state slots 0 to 2 back to dialog, view and join point, calls
 * InsiderLoginDialog.clearUsername, and returns null.
 */
package app.ui.dashboard;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClearUsernameClosure extends AroundClosure {
    public ClearUsernameClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InsiderLoginDialog.clearUsername((InsiderLoginDialog) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
