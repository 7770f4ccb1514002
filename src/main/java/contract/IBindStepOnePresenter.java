/*
 * Lists the first binding step's actions: read a vehicle license or invoice image, then check the
 * vehicle details.
 */
package contract;

/** What BindStepOnePresenter offers its view. */
public interface IBindStepOnePresenter {

    void ocrVehicleLicense(String imagePath);

    void ocrInvoice(String imagePath);

    void checkVehicle(String vin, String plateNo, String engineNo, String imagePath, boolean isEdit, int uploadType);
}
