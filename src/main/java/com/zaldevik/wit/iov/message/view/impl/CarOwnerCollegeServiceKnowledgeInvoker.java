/*
 * AspectJ around-closure that, when advice proceeds, runs
 * CarOwnerCollegeView.onClickServiceKnowledge_aroundBody0 with the captured state.
 */
package com.zaldevik.wit.iov.message.view.impl;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CarOwnerCollegeServiceKnowledgeInvoker extends AroundClosure {
    public CarOwnerCollegeServiceKnowledgeInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is view, then JoinPoint. The run argument array plays no part, and null
        // is returned.
        CarOwnerCollegeView.onClickServiceKnowledge_aroundBody0((CarOwnerCollegeView) state[0], (JoinPoint) state[1]);
        return null;
    }
}
