/*
 * Lets AspectJ around advice proceed into SearchHistoryClickListener.handleItemClick. The state
 * array holds the listener, the clicked String, a boxed position that Conversions.intValue
 * unboxes, and the JoinPoint at index 3, and run returns null.
 */
package com.zaldevik.wit.iov.car.view.impl;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OutletsSearchViewSubmitCall extends AroundClosure {
  public OutletsSearchViewSubmitCall(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    OutletsSearchView.SearchHistoryClickListener.handleItemClick((OutletsSearchView.SearchHistoryClickListener) state[0], (String) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
    return null;
  }
}
