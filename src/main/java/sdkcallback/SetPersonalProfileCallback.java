/*
 * Receives a plain success signal, or an ActivationError through onError.
 */
package sdkcallback;

import vck.error.ActivationError;

public interface SetPersonalProfileCallback {
    void onSuccess();

    void onError(ActivationError error);
}
