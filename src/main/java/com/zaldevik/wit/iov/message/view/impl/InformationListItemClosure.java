/*
 * Around closure whose run forwards a list item click to
 * InformationListItemClickListener.openNewsDetails with the state given at construction.
 */
package com.zaldevik.wit.iov.message.view.impl;

import com.zaldevik.wit.iov.bean.message.DiscoverItemBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class InformationListItemClosure extends AroundClosure {
    public InformationListItemClosure(Object[] nolString) {
        super(nolString);
    }

    @Override
    public Object run(Object[] nolString) {
        // Reads this.state, not the nolString argument: listener, item bean, a third value passed
        // through Conversions.l, then the join point.
        Object[] state = this.state;
        InformationListView.InformationListItemClickListener.openNewsDetails((InformationListView.InformationListItemClickListener) state[0], (DiscoverItemBean) state[1], Conversions.l(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
