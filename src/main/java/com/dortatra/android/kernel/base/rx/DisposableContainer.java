/*
 * Contract for objects that collect Rx subscriptions and dispose of them together.
 */
package com.dortatra.android.kernel.base.rx;

import io.reactivex.disposables.Disposable;

public interface DisposableContainer {

  void addDisposable(Disposable disposable);

  void clearDisposables();
}
