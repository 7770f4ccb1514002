package com.lanrifen.vck.fastble.callback;

import android.bluetooth.BluetoothGatt;

import com.lanrifen.vck.fastble.data.BleDevice;

import ble.exception.BleException;

/** Stand-in for the BLE library's GATT connect callback. */
public interface ConnectCallback {
    void onStartConnect();

    void onConnectFail(BleDevice bleDevice, BleException exception);

    void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
