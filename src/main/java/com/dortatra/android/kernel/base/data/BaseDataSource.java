/*
 * Empty abstract base that data source classes extend; it holds no state.
 */
package com.dortatra.android.kernel.base.data;

public abstract class BaseDataSource {

  public BaseDataSource() {
  }
}
