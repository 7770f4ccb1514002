/*
 * Around closure whose run calls DiscoverSearchView._lambda$onComplete$1_aroundBody2 with the
 * state given at construction.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscoverSearchOnCompleteClosure extends AroundClosure {
    public DiscoverSearchOnCompleteClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Slot 0 is the search view, slot 1 the clicked View and slot 2 the join point; null is
        // always returned.
        Object[] state2 = this.state;
        DiscoverSearchView._lambda$onComplete$1_aroundBody2((DiscoverSearchView) state2[0], (View) state2[1],
                (JoinPoint) state2[2]);
        return null;
    }
}
