/*
 * Receives a plain success signal; on failure, an ActivationError goes through onError.
 */
package sdkcallback;

import vck.error.ActivationError;

public interface VerifyCaptchaCallback {
    void onSuccess();

    void onError(ActivationError error);
}
