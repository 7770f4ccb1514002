/*
 * Lists rescue detail actions: load the rescue phone number, load one rescue by id, and submit its
 * evaluation.
 */
package contract;

import com.zaldevik.wit.iov.bean.car.RescueEvaluateBean;

/** What RescueDetailsPresenter offers its view. */
public interface RescueDetailsContract {

    void loadRescueTelephone();

    void loadRescueDetails(String id);

    void submitRescueEvaluate(RescueEvaluateBean bean);
}
