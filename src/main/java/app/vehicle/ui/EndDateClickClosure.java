/*
 * AroundClosure whose run reads its state as popup, clicked view and join point, passes them to
 * VehicleStatusHistoryPopup.endDatePick, and returns null.
 */
package app.vehicle.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EndDateClickClosure extends AroundClosure {

    public EndDateClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VehicleStatusHistoryPopup.endDatePick((VehicleStatusHistoryPopup) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
