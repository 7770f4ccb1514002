/*
 * Null-tolerant Disposable helpers: a null counts as already disposed, so dispose() does nothing
 * for null or already-disposed input.
 */
package com.tencent.cloud.iov.util.rx;

import io.reactivex.disposables.Disposable;

public class RxUtils {

    public static void dispose(Disposable disposable) {
        if (!isDisposed(disposable)) {
            disposable.dispose();
        }
    }

    /**
     * 传入的disposable为null，也返回true
     */
    public static boolean isDisposed(Disposable disposable) {
        return disposable == null || disposable.isDisposed();
    }
}
