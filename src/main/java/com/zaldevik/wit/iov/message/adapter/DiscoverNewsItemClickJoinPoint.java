package com.zaldevik.wit.iov.message.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs DiscoverNewsItemAdapter's item click body; state holds the adapter, the clicked view and
 * the join point.
 */
public class DiscoverNewsItemClickJoinPoint extends AroundClosure {

    public DiscoverNewsItemClickJoinPoint(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        DiscoverNewsItemAdapter.handleItemClickAroundBody((DiscoverNewsItemAdapter) this.state[0],
                (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
