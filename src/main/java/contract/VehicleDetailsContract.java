/*
 * Lists vehicle detail actions: load the vehicle and its authorizers, look up one authorizer by
 * email, and unbind.
 */
package contract;

/** What VehicleDetailsPresenter offers its view. */
public interface VehicleDetailsContract {

    void loadAuthorizer(String email);

    void loadVehicle(String vin);

    void unbindVehicle(String vin, String email);

    void loadAuthorizerList(String vin);
}
