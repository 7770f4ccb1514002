package com.zaldevik.wit.iov.insider.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for a VehicleTravelledDetailsView click; state holds the view, the clicked View and the join point.
 */
public class TrackSwitchClickClosure extends AroundClosure {
    public TrackSwitchClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VehicleTravelledDetailsView.onTrackSwitchClickAroundBody((VehicleTravelledDetailsView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
