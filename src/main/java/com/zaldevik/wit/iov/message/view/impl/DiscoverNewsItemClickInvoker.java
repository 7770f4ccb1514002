/*
 * AspectJ around-closure that, when the advice proceeds, calls
 * NewsItemClickListener.openNewsDetails with the listener, DiscoverItemBean and join point
 * captured at construction.
 */
package com.zaldevik.wit.iov.message.view.impl;

import com.zaldevik.wit.iov.bean.message.DiscoverItemBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DiscoverNewsItemClickInvoker extends AroundClosure {
    public DiscoverNewsItemClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 2 is stored as a plain Object, so it goes through Conversions.l before being passed
        // as the third argument. The JoinPoint sits in slot 3.
        DiscoverNewsBaseView.NewsItemClickListener.openNewsDetails((DiscoverNewsBaseView.NewsItemClickListener) state[0], (DiscoverItemBean) state[1], Conversions.l(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
