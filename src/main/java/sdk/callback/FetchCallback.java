/*
 * Receives a plain success signal, or an ActivationError on failure.
 */
package sdk.callback;

import vck.error.ActivationError;

public interface FetchCallback {
    void onSuccess();

    void onFailure(ActivationError error);
}
