/*
 * AspectJ around closure: run ignores its argument and calls DashboardView.onItemClick_aroundBody0
 * with the constructor's state, ordered instance, DashboardBean, position, join point, and returns
 * null.
 */
package com.zaldevik.wit.iov.account.view.impl;

import com.zaldevik.wit.iov.bean.account.DashboardBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DashboardViewItemClickAction extends AroundClosure {
    public DashboardViewItemClickAction(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The position travels boxed in the Object array, so Conversions.intValue unboxes it back
        // to an int.
        DashboardView.onItemClick_aroundBody0((DashboardView) state[0], (DashboardBean) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
