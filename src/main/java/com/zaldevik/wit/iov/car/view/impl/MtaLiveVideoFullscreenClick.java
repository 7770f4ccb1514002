/*
 * Proceeds from AspectJ around advice into MtaLiveVideoView._lambda$enterFullscreen$3_aroundBody0.
 * It casts view, clicked View and JoinPoint from state indices 0 to 2, and run returns null.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MtaLiveVideoFullscreenClick extends AroundClosure {
  public MtaLiveVideoFullscreenClick(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    MtaLiveVideoView._lambda$enterFullscreen$3_aroundBody0((MtaLiveVideoView) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
