/*
 * Lets AspectJ around advice proceed into TripSingleListView.showPickerPopupBody. It passes the
 * view, clicked View and JoinPoint from state indices 0 to 2, and run returns null.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TripSingleListPopupClick extends AroundClosure {
  public TripSingleListPopupClick(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    TripSingleListView.showPickerPopupBody((TripSingleListView) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
