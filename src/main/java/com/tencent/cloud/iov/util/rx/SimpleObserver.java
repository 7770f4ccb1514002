/*
 * Implements RxJava's Observer with empty callbacks, so a subclass overrides only the events it
 * needs.
 */
package com.tencent.cloud.iov.util.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 空实现的 Observer，按需覆写回调
 */
public class SimpleObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    /**
     * Without an override, an error that ends the stream gets no handling here.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
