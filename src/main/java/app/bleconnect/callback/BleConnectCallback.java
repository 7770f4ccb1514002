package app.bleconnect.callback;

/**
 * Activation steps over BLE: the vehicle answered the bind data (auth with the server next), the
 * verify data (verify with the server next), or one of them failed.
 */
public interface BleConnectCallback {
    void onWriteAuth(String vin, String ven);

    void onWriteVerify(String vin, String ven);

    void onWriteVerifyFail(String vin);
}
