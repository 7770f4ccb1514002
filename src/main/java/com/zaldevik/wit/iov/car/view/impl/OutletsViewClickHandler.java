/*
 * Proceeds from AspectJ around advice into OutletsView.CarLocationInfoWindow.startNavigation. It
 * casts the info window, clicked View and JoinPoint from state indices 0 to 2, and returns null.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OutletsViewClickHandler extends AroundClosure {
  public OutletsViewClickHandler(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    OutletsView.CarLocationInfoWindow.startNavigation((OutletsView.CarLocationInfoWindow) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
