/*
 * Contract for message bodies: decoded from received bytes, encoded as payload bytes.
 */
package vehicle.ble.proto;

import ble.exception.BleException;

public interface ProtoMessage {
    void decode(byte[] body, int cursor, String encoding) throws BleException;

    byte[] getPayload();
}
