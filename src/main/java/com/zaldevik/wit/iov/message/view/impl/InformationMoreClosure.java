/*
 * Around closure whose run calls InformationListView.onClickInformationMore_aroundBody0 with the
 * state given at construction.
 */
package com.zaldevik.wit.iov.message.view.impl;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InformationMoreClosure extends AroundClosure {
    public InformationMoreClosure(Object[] nolString) {
        super(nolString);
    }

    @Override
    public Object run(Object[] nolString) {
        // Slot 0 is the list view and slot 1 the join point; the nolString argument is unused.
        Object[] state = this.state;
        InformationListView.onClickInformationMore_aroundBody0((InformationListView) state[0], (JoinPoint) state[1]);
        return null;
    }
}
