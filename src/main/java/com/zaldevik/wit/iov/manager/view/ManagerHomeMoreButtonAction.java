/*
 * Lets around advice resume the more-button click of ManagerHomeView, whose static body takes no
 * view instance, only the clicked View and join point.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that runs the original woven click body.
 */
public class ManagerHomeMoreButtonAction extends AroundClosure {
    public ManagerHomeMoreButtonAction(Object[] allArgs) { super(allArgs); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only two slots are read here: clicked View first, join point second.
        ManagerHomeView._lambda$initMoreButton$1_aroundBody2((View)state[0], (JoinPoint)state[1]);
        return null;
    }
}
