package com.dortatra.android.kernel.base.rx;

import r9.b0_2;
import r9.g0_2;
import r9.h0_2;

import u9.a_2;

import ya.b_2;

public class TransformerHelper {

  /**
   * Returns a new transformer on each call; see subscribeIoObserveMain.
   */
  public static <T> h0_2<T, T> applySchedulers() {
    // 设置订阅在IO线程，观察在主线程
    return upstream -> subscribeIoObserveMain(upstream);
  }

  public static g0_2 subscribeIoObserveMain(b0_2 upstream) {
    return upstream.subscribeOn(b_2.d())
        .observeOn(a_2.c());
  }

  public static g0_2 passThrough(b0_2 upstream) {
    return upstream;
  }

  /**
   * Returns upstream unchanged, for call sites that require a transformer.
   */
  public static <T> h0_2<T, T> noTransform() {
    return upstream -> passThrough(upstream);
  }
}
