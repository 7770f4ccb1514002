package com.tencent.cloud.iov.util.rx;

import io.reactivex.subjects.e_2;
import io.reactivex.subjects.i_2;

import r9.Observable;

public final class RxBus {

    public static class Holder {
        /**
         * Created once, the first time getInstance touches Holder.
         */
        private static final RxBus BUS = new RxBus();

        private Holder() {
            // do nothing
        }
    }

    private final i_2<Object> mBus;

    private RxBus() {
        mBus = e_2.i().g();
    }

    /**
     * Every caller gets the same bus, so a post from anywhere reaches all of its subscribers.
     */
    public static RxBus getInstance() {
        return Holder.BUS;
    }

    public Observable<Object> toObservable() {
        return mBus.hide();
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return mBus.ofType(eventType);
    }

    public boolean hasObservers() {
        return mBus.e();
    }

    public void post(Object o) {
        mBus.onNext(o);
    }
}
