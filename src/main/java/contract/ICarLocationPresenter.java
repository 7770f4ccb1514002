package contract;

/** What CarLocationPresenter offers its view. */
public interface ICarLocationPresenter {

    void loadCarLocation(String vin);
}
