/*
 * Proceeds from AspectJ around advice into StationMainView._lambda$onComplete$0_aroundBody4. It
 * casts state[0] to the view, state[1] to the clicked View and state[2] to the JoinPoint, and
 * returns null.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StationMainOnCompleteClick extends AroundClosure {
  public StationMainOnCompleteClick(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    StationMainView._lambda$onComplete$0_aroundBody4((StationMainView) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
