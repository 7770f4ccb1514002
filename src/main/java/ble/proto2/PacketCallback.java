/*
 * Receives each complete parsed packet with its frame, or a parse error.
 */
package ble.proto2;

import vehicle.ble.proto.BleFrame;

import ble.exception.BleException;

public interface PacketCallback<T> {
    void onPacket(T t, BleFrame bleFrame);
    void onError(BleException e);
}
