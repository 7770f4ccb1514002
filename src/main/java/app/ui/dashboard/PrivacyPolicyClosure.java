/*
 * Around closure for the static privacy link handler. The state holds only the view and join
 * point, which run passes to InsiderLoginDialog.openPrivacyPolicy.
 */
package app.ui.dashboard;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PrivacyPolicyClosure extends AroundClosure {
    public PrivacyPolicyClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InsiderLoginDialog.openPrivacyPolicy((View) state[0], (JoinPoint) state[1]);
        return null;
    }
}
