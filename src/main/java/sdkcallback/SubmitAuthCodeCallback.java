/*
 * Receives a bare success signal, or an ActivationError through onError.
 */
package sdkcallback;

import vck.error.ActivationError;

public interface SubmitAuthCodeCallback {
    void onSuccess();

    void onError(ActivationError error);
}
