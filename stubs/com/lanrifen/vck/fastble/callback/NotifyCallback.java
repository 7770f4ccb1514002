package com.lanrifen.vck.fastble.callback;

import ble.exception.BleException;

/** Stand-in for the BLE library's notify callback. */
public interface NotifyCallback {
    void onNotifySuccess();

    void onNotifyFailure(BleException exception);

    void onCharacteristicChanged(String uuid, byte[] data);
}
