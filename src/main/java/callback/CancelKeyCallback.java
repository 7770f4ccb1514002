/*
 * Result of cancelling a key: plain success, or failure with an ActivationError.
 */
package callback;

import vck.error.ActivationError;

public interface CancelKeyCallback {
    void onSuccess();

    void onFailure(ActivationError error);
}
