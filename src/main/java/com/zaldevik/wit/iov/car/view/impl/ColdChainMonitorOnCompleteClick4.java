/*
 * Closure that lets AspectJ around advice proceed into
 * ColdChainMonitorView._lambda$onComplete$4_aroundBody0. It passes the captured view, clicked View
 * and JoinPoint from state indices 0 to 2, ignoring run's args, and returns null.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ColdChainMonitorOnCompleteClick4 extends AroundClosure {
  public ColdChainMonitorOnCompleteClick4(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ColdChainMonitorView._lambda$onComplete$4_aroundBody0((ColdChainMonitorView) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
