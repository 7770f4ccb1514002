/*
 * Observer that disposes its own subscription right after handling the first onNext, so it stops
 * the stream once one element arrives; SimpleObserver's handling of that element runs first.
 */
package com.tencent.cloud.iov.util.rx;

import androidx.annotation.CallSuper;

import io.reactivex.disposables.Disposable;

public class SingleElementObserver<T> extends SimpleObserver<T> {

    private Disposable mDisposable;

    @CallSuper
    @Override
    public void onNext(T value) {
        super.onNext(value);
        RxUtils.dispose(mDisposable);
        mDisposable = null;
    }

    @CallSuper
    @Override
    public void onSubscribe(Disposable disposable) {
        super.onSubscribe(disposable);
        mDisposable = disposable;
    }
}
