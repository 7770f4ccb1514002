/*
 * Receives a bare success signal, or an ActivationError when it fails.
 */
package sdk.callback;

import vck.error.ActivationError;

public interface DownloadKeyCallback {
    void onSuccess();

    void onFailure(ActivationError error);
}
