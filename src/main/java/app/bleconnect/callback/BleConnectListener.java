package app.bleconnect.callback;

import com.lanrifen.vck.fastble.data.BleDevice;

/**
 * Events of one vehicle link, from scan to session.
 */
public interface BleConnectListener {
    /** The pairing PIN for a manual pairing pass. */
    void onPairPin(String vin, String pin);

    void onError(int errorCode);

    void onVehicleDisconnected(boolean isActiveDisConnected, int status);

    /** Bluetooth was switched on again. */
    void onDisconnect();

    void onRtcReady(BleDevice bleDevice, String vin, long rtcTime);

    void onRtcNotSynced(String vin);

    void onSessionEstablished(String vin);

    void onHeartbeat(byte[] data);
}
