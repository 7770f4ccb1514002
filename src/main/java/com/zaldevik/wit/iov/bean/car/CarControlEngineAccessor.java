/*
 * Holds one int, start, which reads 0 until setStart is called.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class CarControlEngineAccessor implements Serializable {

    private int start;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
