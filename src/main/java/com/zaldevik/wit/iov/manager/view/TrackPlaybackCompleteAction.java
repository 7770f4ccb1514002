/*
 * Lets around advice resume the completion click of TrackPlaybackView: captured values are kept as
 * state and replayed through its static body method.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that runs the original woven click body.
 */
public class TrackPlaybackCompleteAction extends AroundClosure {
    public TrackPlaybackCompleteAction(Object[] allArgs) { super(allArgs); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on slot order: view, clicked View, join point; run ignores args and
        // returns null.
        TrackPlaybackView._lambda$onComplete$0_aroundBody6((TrackPlaybackView)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
