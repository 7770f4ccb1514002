/*
 * Wraps one remote control command as an identifier plus an operation payload. The caller chooses
 * the payload type T, so one envelope class serves any payload class.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class CarControlRequest<T> implements Serializable {
    private CarControlIdentifier identifier;
    private T operation;

    public CarControlIdentifier getIdentifier() {
        return identifier;
    }

    public T getOperation() {
        return operation;
    }

    public void setIdentifier(CarControlIdentifier identifier) {
        this.identifier = identifier;
    }

    public void setOperation(T operation) {
        this.operation = operation;
    }
}
