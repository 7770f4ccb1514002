/*
 * Proceeds from AspectJ around advice into NavFindCarView._lambda$initView$0_aroundBody4. It
 * passes the view, clicked View and JoinPoint held at state indices 0 to 2, and returns null.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NavFindCarInitViewClick extends AroundClosure {
  public NavFindCarInitViewClick(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    NavFindCarView._lambda$initView$0_aroundBody4((NavFindCarView) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
