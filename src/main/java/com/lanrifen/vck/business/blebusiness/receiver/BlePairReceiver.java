package com.lanrifen.vck.business.blebusiness.receiver;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;

import app.bleconnect.BleConnectBusiness;

/**
 * Pairs with the vehicle: answers the pairing request with the PIN from its advertisement and
 * reports the bond result. When automatic pairing fails, pinConnAgain switches to a manual pass,
 * in which the system asks the user for the PIN; a second failure is reported.
 */
public class BlePairReceiver extends BroadcastReceiver {

    public static boolean pinConnAgain = false;

    private final int pin;

    public BlePairReceiver(int pin) {
        this.pin = pin;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (device == null) {
            return;
        }
        if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(intent.getAction())) {
            if (!pinConnAgain) {
                device.setPin(String.valueOf(pin).getBytes(StandardCharsets.US_ASCII));
                abortBroadcast();
            }
        } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())) {
            int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
            if (state == BluetoothDevice.BOND_BONDED) {
                pinConnAgain = false;
                BleConnectBusiness.paireSuccess(device);
            } else if (state == BluetoothDevice.BOND_NONE) {
                boolean firstFailure = !pinConnAgain;
                pinConnAgain = firstFailure;
                BleConnectBusiness.paireFail();
            }
        }
    }
}
