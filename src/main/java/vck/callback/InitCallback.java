/*
 * InitBusiness.init2 reports through it whether setup finished, or passes the ActivationError if
 * it failed.
 */
package vck.callback;

import vck.error.ActivationError;

public interface InitCallback {
    void onSuccess();

    void onFailure(ActivationError error);
}
