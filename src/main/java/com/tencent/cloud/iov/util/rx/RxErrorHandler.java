package com.tencent.cloud.iov.util.rx;

import android.util.Log;

import io.reactivex.exceptions.UndeliverableException;

import java.io.IOException;
import java.net.SocketException;

import io.reactivex.functions.Consumer;

public final class RxErrorHandler implements Consumer<Throwable> {

    public static final String TAG = "RxErrorHandler";

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (throwable != null) {
            throwable.printStackTrace();
        } else {
            Log.e(TAG, "程序出现异常！！！！");
        }
        // When the throwable is an UndeliverableException, its cause is checked instead. A null throwable gives a
        // null cause, which matches none of the checks below, so the method just returns.
        Throwable cause = (throwable instanceof UndeliverableException ? throwable.getCause() : throwable);
        // Known error types are only classified; none of them is rethrown
        if (cause instanceof IOException
                || cause instanceof SocketException) {
            return;
        }
        if (cause instanceof InterruptedException) {
            return;
        }
        if (cause instanceof NullPointerException
                || cause instanceof IllegalArgumentException) {
            return;
        }
        if (cause instanceof IllegalStateException) {
            return;
        }
    }
}
