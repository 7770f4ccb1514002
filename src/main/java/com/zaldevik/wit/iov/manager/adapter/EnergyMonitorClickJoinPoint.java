/*
 * An AspectJ around-closure that, when the advice proceeds, runs one click handler body of the
 * energy monitor adapter.
 */
package com.zaldevik.wit.iov.manager.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EnergyMonitorClickJoinPoint extends AroundClosure {
    public EnergyMonitorClickJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state slots are cast in order as adapter, view and join point, and a wrong order
        // fails with ClassCastException; run always returns null.
        EnergyMonitorAdapter._lambda$onBindView$0_aroundBody0((EnergyMonitorAdapter) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
