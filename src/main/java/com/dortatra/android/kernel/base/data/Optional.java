/*
 * Wraps a possibly null value so callers can test for absence with isEmpty, read it raw with
 * getIncludeNull, or demand it with get.
 */
package com.dortatra.android.kernel.base.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortatra.android.kernel.base.exception.NullDataException;

public class Optional<T> {

  public final T value;

  public Optional(@Nullable T value) {
    this.value = value;
  }

  @NonNull
  public T get() {
    // A missing value throws NullDataException rather than returning null.
    if (value == null) {
      throw new NullDataException();
    }
    return value;
  }

  @Nullable
  public T getIncludeNull() {
    return value;
  }

  public boolean isEmpty() {
    return value == null;
  }
}
