package contract;

/** What BindCarForPhonePresenter offers its view. */
public interface BindCarPresenterContract {

    void loadBindableVehicles(String mobilePhone);
}
