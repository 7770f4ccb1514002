/*
 * Holds a single int, lock, which reads 0 until setLock is called.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class CarControlDoorAccessor implements Serializable {
  private int lock;

  public int getLock() {
    return lock;
  }

  public void setLock(int lock) {
    this.lock = lock;
  }
}
