/*
 * Listener that receives a pairing result as a device id and a flag string.
 */
package app.callback;

public interface PairCallback {
    void onPairResult(String deviceId, String flag);
}
