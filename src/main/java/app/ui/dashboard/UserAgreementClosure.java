/*
 * Around closure for the static agreement link handler. Its two-slot state, view then join point,
 * goes to InsiderLoginDialog.openUserAgreement.
 */
package app.ui.dashboard;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserAgreementClosure extends AroundClosure {
    public UserAgreementClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InsiderLoginDialog.openUserAgreement((View) state[0], (JoinPoint) state[1]);
        return null;
    }
}
