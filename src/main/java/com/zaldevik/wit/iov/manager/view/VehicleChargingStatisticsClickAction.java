/*
 * Lets around advice resume a header click on a VehicleChargingStatisticsView.ChartCard: the
 * constructor keeps the captured values as state, and run passes them to onHeaderClickBody.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that runs the original woven click body.
 */
public class VehicleChargingStatisticsClickAction extends AroundClosure {
    public VehicleChargingStatisticsClickAction(Object[] allArgs) { super(allArgs); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot zero holds the card rather than the outer view, then the clicked View and join
        // point.
        VehicleChargingStatisticsView.ChartCard.onHeaderClickBody((VehicleChargingStatisticsView.ChartCard)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
