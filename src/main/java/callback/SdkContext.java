package callback;

import vck.error.ActivationError;

public interface SdkContext {
    void onSuccess();

    void onFailure(ActivationError error);
}
