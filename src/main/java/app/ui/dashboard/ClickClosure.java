/*
 * Around-advice closure that reads back the listener, view and join point stored in its state
 * array and runs the click body, which hides the dashboard dialog.
 */
package app.ui.dashboard;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure {

    public ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state indexes follow the order in which DashboardClickListener.onClick fills the
        // array.
        DashboardClickListener listener = (DashboardClickListener) this.state[0];
        View view = (View) this.state[1];
        JoinPoint joinPoint = (JoinPoint) this.state[2];
        DashboardClickListener.hideDialog_aroundBody0(listener, view, joinPoint);
        return null;
    }
}
