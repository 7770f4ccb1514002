package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs PlayVideoView's toggleOrientation click body; state holds the view, the clicked View and the join point.
 */
public class PlayVideoViewRotationClosure extends AroundClosure {

    public PlayVideoViewRotationClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        PlayVideoView.toggleOrientation((PlayVideoView) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
