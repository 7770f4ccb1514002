/*
 * Process-wide event bus: one instance, created lazily through a holder class, wraps a serialized
 * PublishSubject so post() can be called from any thread. Subscribers receive only events posted
 * after they subscribe, and events posted while nobody listens are dropped.
 */
package com.tencent.cloud.iov.util.rx;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import io.reactivex.Observable;

public final class RxBus {

    public static class Holder {
        private static final RxBus BUS = new RxBus();

        private Holder() {
            // do nothing
        }
    }

    private final Subject<Object> mBus;

    private RxBus() {
        mBus = PublishSubject.create().toSerialized();
    }

    public static RxBus getInstance() {
        return Holder.BUS;
    }

    public Observable<Object> toObservable() {
        // hide() returns the stream without the Subject type, so callers cannot push events
        // through the returned Observable.
        return mBus.hide();
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType passes only events that are instances of eventType, including its subclasses,
        // already cast to T.
        return mBus.ofType(eventType);
    }

    public boolean hasObservers() {
        return mBus.hasObservers();
    }

    public void post(Object o) {
        mBus.onNext(o);
    }
}
