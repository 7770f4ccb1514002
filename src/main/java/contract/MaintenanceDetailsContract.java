/*
 * Lists maintenance detail actions: load by order number, submit an evaluation, or cancel by id;
 * the order number and the id are separate keys.
 */
package contract;

import com.zaldevik.wit.iov.bean.car.EvaluationRequest;

/** What MaintenanceDetailsPresenter offers its view. */
public interface MaintenanceDetailsContract {

    void loadMaintenanceDetail(String orderNumber);

    void submitEvaluation(EvaluationRequest request);

    void cancelMaintenance(String id);
}
