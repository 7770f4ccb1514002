package com.dortatra.android.kernel.base.rx;

import w9.c_2;

/**
 * Holds items passed in so an owner can clear them all at once.
 */
public interface DisposableContainer {

  void addDisposable(c_2 disposable);

  void clearDisposables();
}
