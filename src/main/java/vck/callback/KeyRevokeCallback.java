package vck.callback;

import vck.error.ActivationError;

public interface KeyRevokeCallback {
    void onSuccess();

    void onFailure(ActivationError error);
}
