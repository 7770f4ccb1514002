/*
 * Exposes the RetryBackoff state that governs retrying a request.
 */
package vehicle.ble.proto;

public interface ResultProvider {
    RetryBackoff getResult();
}
