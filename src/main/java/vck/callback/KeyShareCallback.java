package vck.callback;

import com.lanrifen.vck.business.bean.TextValueBean;

import vck.error.ActivationError;

public interface KeyShareCallback {
    void onSuccess(TextValueBean sharedKey);

    void onFailure(ActivationError error);
}
