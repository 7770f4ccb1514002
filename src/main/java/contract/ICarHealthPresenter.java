package contract;

/** What CarHealthPresenter offers its view. */
public interface ICarHealthPresenter {

    void loadCarHealth(String vin);
}
