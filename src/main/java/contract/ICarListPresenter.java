package contract;

/** What CarListPresenter offers its view. */
public interface ICarListPresenter {

    void getVehicleList();
}
