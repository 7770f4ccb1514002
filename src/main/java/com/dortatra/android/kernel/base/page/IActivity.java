package com.dortatra.android.kernel.base.page;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * <p>
 * 本方法的调用者可根据需要选择性的实现部分方法，由于基类 {@see com.dortatra.android.kernel.base.page.WITBaseActivity} 已经默认都实现了此方法
 *
 *
 */
public interface IActivity {
  /**
   * 是否使用 {@link EventBus}, 默认使用 (这里可以扩展一些自己想要的配置), 在子类中按需进行重写
   *
   */
  boolean useEventBus();

  /**
   * 是否保持系统字体大小，默认保持
   */
  boolean keepNormalFontSize();
  /**
   * 初始化界面
   *
   * @param savedInstanceState
   */
  void setContentView(@Nullable Bundle savedInstanceState);

  /**
   * 初始化数据
   *
   * @param savedInstanceState - 宿主一旦销毁并重新创建时，用于从 {@link Bundle} 中恢复数据
   */
  void initData(@Nullable Bundle savedInstanceState);
}
