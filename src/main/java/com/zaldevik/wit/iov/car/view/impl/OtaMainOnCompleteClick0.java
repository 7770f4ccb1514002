/*
 * Lets AspectJ around advice proceed into the static OtaMainView.openAgreementPage. No view
 * instance is captured: state[0] is the clicked View and state[1] the JoinPoint.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OtaMainOnCompleteClick0 extends AroundClosure {
  public OtaMainOnCompleteClick0(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    OtaMainView.openAgreementPage((View) state[0], (JoinPoint) state[1]);
    return null;
  }
}
