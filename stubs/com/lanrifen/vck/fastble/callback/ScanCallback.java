package com.lanrifen.vck.fastble.callback;

import com.lanrifen.vck.fastble.data.BleDevice;

import java.util.List;

/** Stand-in for the BLE library's scan callback. */
public interface ScanCallback {
    void onScanStarted(boolean success);

    void onScanning(BleDevice bleDevice);

    void onScanFinished(List<BleDevice> scanResultList);
}
