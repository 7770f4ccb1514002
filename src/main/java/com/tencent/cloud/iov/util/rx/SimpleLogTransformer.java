/*
 * Logging transformer that wraps an Observable in doOn* hooks and writes each subscribe, item,
 * error, termination, completion, dispose and notification through LogUtils under a fixed tag and
 * prefix. The no-argument constructor derives tag and prefix from the current call stack, and the
 * second constructor takes them directly. Apply it with compose() so that a stream's lifecycle
 * shows up in the debug log.
 */
package com.tencent.cloud.iov.util.rx;

import android.text.TextUtils;

import com.tencent.cloud.iov.util.log.LogUtils;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class SimpleLogTransformer<T> implements ObservableTransformer<T, T> {

    private final String mTag;

    private final String mLogPrefix;

    /**
     * Reads the stack frame at index 3 to get a class and method name; if the stack is shorter,
     * tag and prefix stay null and every log line starts with "null".
     */
    public SimpleLogTransformer() {
        String tag = null;
        String logPrefix = null;
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace != null && stackTrace.length > 3) {
            StackTraceElement element = stackTrace[3];
            tag = element.getClassName();
            if (!TextUtils.isEmpty(tag)) {
                int index = tag.lastIndexOf('.');
                if (index > 0) {
                    // The cut keeps the dot: a class name "com.a.Foo" gives the tag ".Foo". A name
                    // with no dot, or with the dot at index 0, is kept whole.
                    tag = tag.substring(index);
                }
            }
            logPrefix = element.getMethodName();
        }
        mTag = tag;
        mLogPrefix = logPrefix;
    }

    public SimpleLogTransformer(String tag, String logPrefix) {
        mTag = tag;
        mLogPrefix = logPrefix;
    }

    /**
     * The hooks run in the order they are chained, so on completion the doOnTerminate line is
     * logged before doOnComplete, and doOnEach is logged last.
     */
    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                LogUtils.d(mTag, mLogPrefix + " doOnSubscribe: disposable = [" + disposable + "]");
            }
        }).doOnNext(new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                LogUtils.d(mTag, mLogPrefix + " doOnNext: t = [" + t + "]");
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.d(mTag, mLogPrefix + " doOnError: throwable = [" + throwable + "]");
            }
        }).doOnTerminate(new Action() {
            @Override
            public void run() throws Exception {
                LogUtils.d(mTag, mLogPrefix + " doOnTerminate");
            }
        }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                LogUtils.d(mTag, mLogPrefix + " doOnComplete");
            }
        }).doOnDispose(new Action() {
            @Override
            public void run() throws Exception {
                LogUtils.d(mTag, mLogPrefix + " doOnDispose");
            }
        }).doOnEach(new Consumer<Notification<T>>() {
            @Override
            public void accept(Notification<T> tNotification) throws Exception {
                LogUtils.d(mTag, mLogPrefix + " doOnEach: tNotification = [" + tNotification + "]");
            }
        });
    }
}
