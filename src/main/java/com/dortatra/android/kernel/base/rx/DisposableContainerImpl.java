package com.dortatra.android.kernel.base.rx;

import w9.b_2;
import w9.c_2;

public class DisposableContainerImpl implements DisposableContainer {

  public b_2 disposables = new b_2();

  @Override
  public void addDisposable(c_2 disposable) {
    // After clearDisposables() the field is null, so later additions are silently dropped.
    if (disposables != null) {
      disposables.b(disposable);
    }
  }

  @Override
  public void clearDisposables() {
    if (disposables != null) {
      disposables.dispose();
      // The container cannot be used again after this.
      disposables = null;
    }
  }
}
