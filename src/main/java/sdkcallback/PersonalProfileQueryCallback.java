/*
 * Receives the list of VckSetupBean settings on success; otherwise an ActivationError goes through
 * onError.
 */
package sdkcallback;

import vck.error.ActivationError;
import java.util.List;
import com.lanrifen.vck.business.bean.VckSetupBean;

public interface PersonalProfileQueryCallback {
    void onSuccess(List<VckSetupBean> settings);

    void onError(ActivationError error);
}
