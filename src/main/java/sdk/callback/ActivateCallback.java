/*
 * Receives a VIN on success, or an ActivationError on failure.
 */
package sdk.callback;

import vck.error.ActivationError;

public interface ActivateCallback {
    void onSuccess(String vin);

    void onFailure(ActivationError error);
}
