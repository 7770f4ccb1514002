/*
 * Receives a bare success signal, or an ActivationError on failure.
 */
package sdk.callback;

import vck.error.ActivationError;

public interface BleMatchCallback {
    void onSuccess();

    void onFailure(ActivationError error);
}
