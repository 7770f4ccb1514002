package ble.callback;

import ble.exception.BleException;

/**
 * Result of writing one message to the vehicle's characteristic.
 */
public interface WriteCallback {
    void onWriteSuccess(String deviceTag, int current, int total, byte[] justWrite);

    void onWriteFailure(BleException exception);
}
