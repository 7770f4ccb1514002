/*
 * AspectJ around closure. When SingleClickAspect proceeds, run passes the dialog, clicked view and
 * join point from state slots 0, 1 and 2 to InsiderLoginDialog.clearPassword.
 */
package app.ui.dashboard;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClearPasswordClosure extends AroundClosure {
    public ClearPasswordClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InsiderLoginDialog.clearPassword((InsiderLoginDialog) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
