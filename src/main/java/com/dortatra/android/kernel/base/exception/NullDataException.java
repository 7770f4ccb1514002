package com.dortatra.android.kernel.base.exception;

/**
 * Thrown by {@link com.dortatra.android.kernel.base.data.Optional#get()} when it holds no value.
 */
public class NullDataException extends RuntimeException {

  public NullDataException() {
    super("Optional holds no value");
  }
}
