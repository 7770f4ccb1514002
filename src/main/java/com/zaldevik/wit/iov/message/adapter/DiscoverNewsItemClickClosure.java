package com.zaldevik.wit.iov.message.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state array must hold the adapter, the clicked view and the join point, in that order. The
 * args passed to run are ignored.
 */
public class DiscoverNewsItemClickClosure extends AroundClosure {

    public DiscoverNewsItemClickClosure(Object[] args) {
        super(args);
    }

    // Runs the woven click handler with the adapter, view and join point kept in state.
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DiscoverNewsItemAdapter.handleItemClickAroundBody((DiscoverNewsItemAdapter)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
