/*
 * Closure for AspectJ around advice that proceeds into
 * ColdChainRemoteRecordView._lambda$onComplete$0_aroundBody6. run casts state[0] to the view,
 * state[1] to the clicked View and state[2] to the JoinPoint, and returns null.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ColdChainRemoteRecordOnCompleteClick0 extends AroundClosure {
  public ColdChainRemoteRecordOnCompleteClick0(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ColdChainRemoteRecordView._lambda$onComplete$0_aroundBody6((ColdChainRemoteRecordView) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
