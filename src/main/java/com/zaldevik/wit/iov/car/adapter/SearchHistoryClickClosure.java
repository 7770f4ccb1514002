/*
 * Carries a SearchHistoryAdapter.DeleteClickListener, the clicked View and its JoinPoint in the
 * state array, and run() passes them to that listener's static onClick body, returning null.
 */
package com.zaldevik.wit.iov.car.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchHistoryClickClosure extends AroundClosure {

    public SearchHistoryClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SearchHistoryAdapter.DeleteClickListener.onClick_aroundBody0((SearchHistoryAdapter.DeleteClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
