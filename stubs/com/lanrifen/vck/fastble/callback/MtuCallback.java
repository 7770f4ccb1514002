package com.lanrifen.vck.fastble.callback;

import ble.exception.BleException;

/** Stand-in for the BLE library's MTU callback. */
public interface MtuCallback {
    void onMtuChanged(int mtu);

    void onSetMTUFailure(BleException exception);
}
