/*
 * Around closure whose run forwards a news item click to NewsItemClickListener.openNewsDetail with
 * the state given at construction.
 */
package com.zaldevik.wit.iov.message.view.impl;

import com.zaldevik.wit.iov.bean.message.DiscoverItemBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DiscoverItemAspectClosure extends AroundClosure {
    public DiscoverItemAspectClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Four slots in order: listener, item bean, a third value passed through Conversions.l,
        // then the join point; run's own argument is unused.
        Object[] state2 = this.state;
        DiscoverHomeView.NewsItemClickListener.openNewsDetail((DiscoverHomeView.NewsItemClickListener) state2[0], (DiscoverItemBean) state2[1], Conversions.l(state2[2]),
                (JoinPoint) state2[3]);
        return null;
    }
}
