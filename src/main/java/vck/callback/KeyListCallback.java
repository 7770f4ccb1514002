/*
 * Receives a list of TextValueBean key entries on success, or an ActivationError on failure.
 */
package vck.callback;

import com.lanrifen.vck.business.bean.TextValueBean;

import java.util.List;

import vck.error.ActivationError;

public interface KeyListCallback {
    void onSuccess(List<TextValueBean> keys);

    void onFailure(ActivationError error);
}
