/*
 * Carries the adapter, tapped view and join point from DashboardAdapter.onItemViewClicked into
 * SingleClickAspect, and when run calls DashboardAdapter.performItemClick with them.
 */
package com.zaldevik.wit.iov.account.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DashboardClickInvoker extends AroundClosure {
    public DashboardClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args parameter is ignored; values come from state in the order the adapter stored
        // them, and any other order would fail these casts.
        DashboardAdapter.performItemClick((DashboardAdapter) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
