/*
 * Around closure whose run calls DiscoverSearchView._lambda$onComplete$0_aroundBody4 with the
 * state given at construction.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscoverSearchViewClickClosure extends AroundClosure {
    public DiscoverSearchViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Expects the search view, the clicked View and the join point in slots 0 to 2; the run
        // argument is ignored.
        Object[] state2 = this.state;
        DiscoverSearchView._lambda$onComplete$0_aroundBody4((DiscoverSearchView) state2[0], (View) state2[1],
                (JoinPoint) state2[2]);
        return null;
    }
}
