package com.lanrifen.vck.fastble.data;

import android.bluetooth.BluetoothDevice;

/**
 * Stand-in for the BLE library's device handle (the library is served by no registry): an Android
 * BluetoothDevice with the name and scan record it advertised.
 */
public class BleDevice {
    private BluetoothDevice device;
    private final String name;
    private final byte[] scanRecord;

    public BleDevice(BluetoothDevice device, String name, byte[] scanRecord) {
        this.device = device;
        this.name = name;
        this.scanRecord = scanRecord;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return device.getAddress();
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }
}
