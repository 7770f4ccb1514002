/*
 * Collects Rx subscriptions in a CompositeDisposable and disposes of them all at once in
 * clearDisposables, after which the container stays closed.
 */
package com.dortatra.android.kernel.base.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DisposableContainerImpl implements DisposableContainer {

  /**
   * Public; a null value marks the closed state.
   */
  public CompositeDisposable disposables = new CompositeDisposable();

  @Override
  public void addDisposable(Disposable disposable) {
    // After clearDisposables() the field is null, so later additions are disposed at once.
    if (disposables != null) {
      disposables.add(disposable);
    } else if (disposable != null) {
      disposable.dispose();
    }
  }

  @Override
  public void clearDisposables() {
    // The null check makes repeated calls harmless.
    if (disposables != null) {
      disposables.dispose();
      disposables = null;
    }
  }
}
