package com.dortatra.android.kernel.base.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * <p>
 * 本方法的调用者可根据需要选择性的实现部分方法，由于基类 {@link WITBaseFragment} 已经默认都实现了此方法，
 * 所以在继承之后按需重写需要的方法即可
 *
 *
 */
public interface IFragment {
  /**
   * 是否使用 {@link EventBus}, 默认使用 {@link WITBaseActivity #useEventBus}
   */
  boolean useEventBus();

  /**
   * 初始化视图
   */
  View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

  /**
   * 处理一些数据初始化的逻辑
   */
  void initData(@Nullable Bundle savedInstanceState);
}
