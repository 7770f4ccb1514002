package com.lanrifen.vck.business.blebusiness.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.bleconnect.BleConnectBusiness;

/**
 * Follows Bluetooth being switched on and off: off closes the vehicle link, on tells the link's
 * listener so that it may reconnect.
 */
public class BleSwitchReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_OFF) {
            BleConnectBusiness.bluetoothClose2();
        } else if (state == BluetoothAdapter.STATE_ON) {
            BleConnectBusiness.callDisconnectListener();
        }
    }
}
