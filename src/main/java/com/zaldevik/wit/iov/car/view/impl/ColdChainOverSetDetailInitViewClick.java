/*
 * Lets AspectJ around advice proceed into
 * ColdChainOverSetDetailView._lambda$initView$5_aroundBody10. run unpacks view, clicked View and
 * JoinPoint from state indices 0 to 2 rather than from its args, and returns null.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ColdChainOverSetDetailInitViewClick extends AroundClosure {
  public ColdChainOverSetDetailInitViewClick(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ColdChainOverSetDetailView._lambda$initView$5_aroundBody10((ColdChainOverSetDetailView) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
