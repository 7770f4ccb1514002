/*
 * Supplies ObservableTransformer instances for use with compose(): applySchedulers moves
 * subscription work to the IO scheduler and delivers results on the Android main thread, while
 * noTransform returns the stream unchanged.
 */
package com.dortatra.android.kernel.base.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TransformerHelper {

  public static <T> ObservableTransformer<T, T> applySchedulers() {
    // 设置订阅在IO线程，观察在主线程
    return upstream -> subscribeIoObserveMain(upstream);
  }

  public static ObservableSource subscribeIoObserveMain(Observable upstream) {
    // subscribeOn decides where the source runs, and observeOn decides where downstream callbacks
    // run.
    return upstream.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public static ObservableSource passThrough(Observable upstream) {
    return upstream;
  }

  public static <T> ObservableTransformer<T, T> noTransform() {
    return upstream -> passThrough(upstream);
  }
}
