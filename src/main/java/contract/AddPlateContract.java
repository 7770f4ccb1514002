package contract;

/** What AddPlatePresenter offers its view. */
public interface AddPlateContract {

    void setVehiclePlate(String vin, String plateNo, String plateColour);
}
