/*
 * Receives a boolean result or, on failure, an ActivationError instead.
 */
package sdk.callback;

import vck.error.ActivationError;

public interface StatusCallback {
    void onResult(boolean result);

    void onFailure(ActivationError error);
}
